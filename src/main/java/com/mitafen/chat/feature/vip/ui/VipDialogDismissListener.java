/*
 * Close-button listener for the VIP dialog: cancels the recorded dialog and clears the static
 * reference.
 */
package com.mitafen.chat.feature.vip.ui;

import android.view.View;

public final class VipDialogDismissListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        VipDialog.currentDialog.cancel();
        VipDialog.currentDialog = null;
    }
}
