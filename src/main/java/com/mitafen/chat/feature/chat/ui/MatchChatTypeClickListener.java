/*
 * Dispatches clicks on the match chat type screen to MatchChatTypeHandle statics by construction
 * id, passing the handle and the clicked view.
 */
package com.mitafen.chat.feature.chat.ui;

import android.view.View;

public final class MatchChatTypeClickListener implements View.OnClickListener {
    public final int actionId;
    public final MatchChatTypeHandle handle;

    @Override
    public final void onClick(View view) {
        // Id 0 takes the PDF item path; every other id opens the text input activity.
        switch (this.actionId) {
            case 0:
                MatchChatTypeHandle.onPdfItemClick(this.handle, view);
                return;
            default:
                MatchChatTypeHandle.openInputTextActivity(this.handle, view);
                return;
        }
    }

    public MatchChatTypeClickListener(MatchChatTypeHandle matchChatTypeHandle, int actionId) {
        this.actionId = actionId;
        this.handle = matchChatTypeHandle;
    }
}
