/*
 * Dialog click listener whose mode picks both the target type and the action; the clicked button
 * is never read. Mode 0 takes an SslHolder, cancels its SSL error handler so the request does not
 * go ahead, and logs an SSLDenied event under the container's g value. It then stores a new id in
 * ErrorReporter.lastId and finishes the holder's activity. Any other mode finishes an
 * H5PayActivity target.
 */
package app.pay.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.alipay.sdk.m.x.d;
import com.mitafen.chat.fw.ali.H5PayActivity;

import app.log.ErrorReporter;
import app.log.PayEventLogger;
import app.pay.ssl.SslHolder;

public final class SslDialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int mode;

    public SslDialogClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                SslErrorHandler sslErrorHandler = (SslErrorHandler) ((SslHolder) target).handler;
                d container = (d) ((SslHolder) target).layout;
                sslErrorHandler.cancel();
                PayEventLogger.logEvent(container.g, "net", "SSLDenied", "2");
                ErrorReporter.lastId = ErrorReporter.newId();
                ((Activity) ((SslHolder) target).activity).finish();
                break;
            default:
                ((H5PayActivity) target).finish();
        }
    }
}
