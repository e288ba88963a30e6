/*
 * Click listener with no owner reference. Id 0 calls MessageAdapter.onEmptyClick and any other id
 * calls ProfileFragment.doNothing, each given only the clicked view.
 */
package com.mitafen.chat.feature.chat.ui;

import android.view.View;

import com.mitafen.chat.feature.profile.ui.ProfileFragment;

public final class IndexedClickListener implements View.OnClickListener {
    public final int actionId;

    /**
     * Needs no target because both handlers are static and take just the view.
     */
    public IndexedClickListener(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                MessageAdapter.onEmptyClick(view);
                return;
            default:
                ProfileFragment.doNothing(view);
                return;
        }
    }
}
