/*
 * Routes the phone login screen's clicks to LoginPhoneActivity static handlers chosen by the
 * construction id, forwarding the activity and the clicked view.
 */
package com.mitafen.chat.feature.login.ui;

import android.view.View;

public final class LoginPhoneClickListener implements View.OnClickListener {
    public final int actionId;
    public final LoginPhoneActivity activity;

    @Override
    public final void onClick(View v) {
        // Id 0 sends the SMS code and 1 logs in; every other id closes the screen, so an
        // unexpected id closes the screen rather than failing.
        switch (this.actionId) {
            case 0:
                LoginPhoneActivity.handleSendSmsClick(this.activity, v);
                return;
            case 1:
                LoginPhoneActivity.handleLoginClick(this.activity, v);
                return;
            default:
                LoginPhoneActivity.handleCloseClick(this.activity, v);
                return;
        }
    }

    public LoginPhoneClickListener(LoginPhoneActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }
}
