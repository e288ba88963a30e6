/*
 * Dialog key listener that reports every Back key event, down or up, as handled, so the dialog
 * does not close on Back; all other keys return false and get default handling.
 */
package app.pay.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
