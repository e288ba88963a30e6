/*
 * Routes VIP screen clicks to VipActivity statics by construction id, passing the activity and the
 * view.
 */
package com.mitafen.chat.feature.vip.ui;

import android.view.View;

public final class VipClickListener implements View.OnClickListener {
    public final int actionId;
    public final VipActivity activity;

    @Override
    public final void onClick(View view) {
        // Id 0 goes back, and ids 1 and 2 call onSelectAliPay and onSelectWxPay; every other id
        // calls onPayClick.
        switch (this.actionId) {
            case 0:
                VipActivity.onBackClick(this.activity, view);
                return;
            case 1:
                VipActivity.onSelectAliPay(this.activity, view);
                return;
            case 2:
                VipActivity.onSelectWxPay(this.activity, view);
                return;
            default:
                VipActivity.onPayClick(this.activity, view);
                return;
        }
    }

    public VipClickListener(VipActivity vipActivity, int actionId) {
        this.actionId = actionId;
        this.activity = vipActivity;
    }
}
