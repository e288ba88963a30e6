/*
 * Dispatches each clickable element of the login selector screen to a LoginSelectorActivity static
 * handler. The handler is chosen by the id fixed at construction and is passed the activity and
 * the view.
 */
package com.mitafen.chat.feature.login.ui;

import android.view.View;

public final class LoginSelectorClickListener implements View.OnClickListener {
    public final int actionId;
    public final LoginSelectorActivity activity;

    @Override
    public final void onClick(View view) {
        // Ids map as 0 phone login, 1 one-key login, 2 user agreement, 3 privacy policy and 4
        // agreement checkbox. Any other id, such as 5 or -1, is treated as close.
        switch (this.actionId) {
            case 0:
                LoginSelectorActivity.onPhoneLoginClick(this.activity, view);
                return;
            case 1:
                LoginSelectorActivity.onOneKeyLoginClick(this.activity, view);
                return;
            case 2:
                LoginSelectorActivity.onUserAgreementClick(this.activity, view);
                return;
            case 3:
                LoginSelectorActivity.onPrivacyPolicyClick(this.activity, view);
                return;
            case 4:
                LoginSelectorActivity.onAgreeCheckClick(this.activity, view);
                return;
            default:
                LoginSelectorActivity.onCloseClick(this.activity, view);
                return;
        }
    }

    public LoginSelectorClickListener(LoginSelectorActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }
}
