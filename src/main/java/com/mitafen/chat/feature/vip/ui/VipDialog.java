/*
 * Keeps at most one VIP prompt dialog open at a time through the static currentDialog.
 * showVipDialog builds and shows a dialog only when none is recorded, and it wires the pay and
 * close buttons. The close listener or a cancel clears the record, so the next call can open a
 * fresh dialog.
 */
package com.mitafen.chat.feature.vip.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mitafen.chat.R;

import app.pay.ui.ViewClickListener;

public final class VipDialog extends Dialog {
    /**
     * A non-null value means a dialog counts as open, and further showVipDialog calls do nothing;
     * it is shared across every activity.
     */
    public static VipDialog currentDialog;
    public ImageView closeButton;
    public TextView payButton;

    public VipDialog(FragmentActivity context) {
        super(context, R.style.vip_dialog);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_dialog, null);
        this.closeButton = rootView.findViewById(R.id.vip_dialog_close_btn);
        this.payButton = rootView.findViewById(R.id.vip_dialog_pay_btn);
        rootView.setBackgroundColor(1711276032);
        setContentView(rootView);
    }

    public static void showVipDialog(FragmentActivity context) {
        // A null context is ignored, and a recorded dialog blocks a new one even if it belongs to
        // a different activity.
        if (currentDialog == null && context != null) {
            currentDialog = new VipDialog(context);
            currentDialog.setOnPositiveListener(new ViewClickListener(context, 1));
            currentDialog.setOnNegativeListener(new VipDialogDismissListener());
            // A cancel by the back key resets currentDialog too, so a later call opens a new one.
            currentDialog.setOnCancelListener(dialog -> {
                // The identity check keeps a cancel of an older dialog from clearing a newer one
                // that is already recorded.
                if (currentDialog == dialog) {
                    currentDialog = null;
                }
            });
            currentDialog.show();
        }
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        this.closeButton.setOnClickListener(listener);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        this.payButton.setOnClickListener(listener);
    }
}
