/*
 * Per-dialog state that ties a LoadingDialog, created lazily by DialogTask, to its activity and an
 * order string. It also holds a main-looper CallbackHandler in mode 0, and every message that
 * handler receives dismisses the dialog.
 */
package app.pay.ui;

import android.app.Activity;
import android.os.Looper;

public final class DialogHolder {

    public LoadingDialog dialog;
    public final Activity activity;
    public final String orderInfo;
    public final CallbackHandler handler;

    public DialogHolder(Activity activity, String orderInfo) {
        handler = new CallbackHandler(this, Looper.getMainLooper());
        this.activity = activity;
        this.orderInfo = orderInfo;
    }
}
