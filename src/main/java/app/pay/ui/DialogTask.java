/*
 * Runnable that shows the holder's loading dialog when mode is 0 and dismisses it for any other
 * mode; CallbackHandler runs it through runOnUiThread.
 */
package app.pay.ui;

import app.log.ErrorReporter;

public final class DialogTask implements Runnable {

    public final DialogHolder holder;

    public final int mode;

    public DialogTask(DialogHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The dialog is made once, non-cancelable, and reused on later shows.
                if (holder.dialog == null) {
                    holder.dialog = new LoadingDialog(holder, holder.activity);
                    holder.dialog.setCancelable(false);
                }
                try {
                    // The isShowing check keeps a second show from queuing a second timeout.
                    if (!holder.dialog.isShowing()) {
                        holder.dialog.show();
                        // Message 1 reaches the holder's mode-0 handler after 10000 ms and
                        // dismisses the dialog, so a dialog left open closes itself after ten
                        // seconds.
                        holder.handler.sendEmptyMessageDelayed(1, 10000L);
                    }
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
                break;
            default:
                if (holder.dialog != null && holder.dialog.isShowing()) {
                    try {
                        // Dropping the pending message 1 stops a stale timeout from closing a
                        // dialog that is shown again later.
                        holder.handler.removeMessages(1);
                        holder.dialog.dismiss();
                    } catch (Exception e) {
                        ErrorReporter.report(e);
                    }
                }
        }

    }
}
