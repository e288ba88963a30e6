/*
 * Forwards feedback screen clicks to FeedbackActivity statics by construction id, passing the
 * activity and the view.
 */
package com.mitafen.chat.feature.profile.ui;

import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int actionId;
    public final FeedbackActivity activity;

    @Override
    public final void onClick(View view) {
        // Id 0 goes back; any other id commits, so the back control must be given 0.
        switch (this.actionId) {
            case 0:
                FeedbackActivity.onBackClick(this.activity, view);
                return;
            default:
                FeedbackActivity.onCommitClick(this.activity, view);
                return;
        }
    }

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int actionId) {
        this.actionId = actionId;
        this.activity = feedbackActivity;
    }
}
