/*
 * Connects each entry on the profile screen to a ProfileFragment static handler chosen by the
 * construction id. The fragment and the clicked view are forwarded unchanged, and each click runs
 * exactly one handler before returning.
 */
package com.mitafen.chat.feature.profile.ui;

import android.view.View;

/**
 * Profile screen clicks keyed by id; any id outside 0 to 6 falls through to the VIP banner
 * click, as id 0.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final int actionId;
    public final ProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        // Ids 1 to 6 open, in order, the file list, feedback, privacy page, service terms, logout
        // and about us.
        switch (this.actionId) {
            case 0:
                ProfileFragment.openVip(this.fragment, view);
                return;
            case 1:
                ProfileFragment.openFileList(this.fragment, view);
                return;
            case 2:
                ProfileFragment.openFeedback(this.fragment, view);
                return;
            case 3:
                ProfileFragment.openPrivacyPage(this.fragment, view);
                return;
            case 4:
                ProfileFragment.openServiceTerms(this.fragment, view);
                return;
            case 5:
                ProfileFragment.onLogoutClick(this.fragment, view);
                return;
            case 6:
                ProfileFragment.openAboutUs(this.fragment, view);
                return;
            default:
                ProfileFragment.openVip(this.fragment, view);
                return;
        }
    }

    /**
     * The fragment comes first and the id second, as in the other single-owner listeners.
     */
    public ProfileClickListener(ProfileFragment profileFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = profileFragment;
    }
}
