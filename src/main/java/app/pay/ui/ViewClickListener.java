/*
 * Click listener with three behaviours chosen by mode. Mode 0 treats the target as an e, briefly
 * disables the clicked view and acts on bar.a or bar.c while holding the container's lock. Mode 1
 * treats the target as an Activity, opens VipActivity and cancels the current VipDialog. Any other
 * mode does nothing.
 */
package app.pay.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.alipay.sdk.m.x.d;
import com.alipay.sdk.m.x.e;
import com.mitafen.chat.feature.vip.ui.VipActivity;
import com.mitafen.chat.feature.vip.ui.VipDialog;

import app.task.EnableViewTask;

public final class ViewClickListener implements View.OnClickListener {

    public final KeyEvent.Callback target;
    public final int mode;

    public ViewClickListener(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        target = callback;
    }

    @Override
    public final void onClick(View v) {
        PayContainer payContainer;
        switch (mode) {
            case 0:
                // Mode 0: a click on the web view bar, ignored while it has no container.
                payContainer = ((e) target).i;
                if (payContainer != null) {
                    // The clicked view is disabled at once and an EnableViewTask for it is posted
                    // 256 ms later through e.j, so repeat taps in that window are not delivered to
                    // it.
                    v.setEnabled(false);
                    e.j.postDelayed(new EnableViewTask(4, this, v), 256L);
                    e bar = (e) target;
                    // Views are matched by identity; a click on any other view only goes through
                    // the disable step.
                    if (v == bar.a) {
                        d container = (d) payContainer;
                        // Holding the container's monitor keeps these calls from interleaving with
                        // other code that synchronizes on the same object, such as
                        // WebChromeHandler's callbacks when their container is this one.
                        synchronized (container) {
                            container.i();
                        }
                    } else if (v == bar.c) {
                        d container = (d) payContainer;
                        synchronized (container) {
                            bar.getWebView().reload();
                            // INVISIBLE hides the refresh button while keeping its layout space.
                            bar.getRefreshButton().setVisibility(View.INVISIBLE);
                        }

                    }
                }
                break;
            case 1:
                Activity activity = (Activity) target;
                // VipActivity is started before the dialog is cancelled. currentDialog is static
                // and must be non-null here, and it is cleared so later code sees no current
                // dialog.
                activity.startActivity(new Intent(activity, VipActivity.class));
                VipDialog.currentDialog.cancel();
                VipDialog.currentDialog = null;
                break;
            default:
                // a click on the loading layout does nothing
                break;
        }
    }
}
