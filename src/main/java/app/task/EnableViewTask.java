package app.task;

import android.view.View;

/**
 * Re-enables a view that a click handler disabled to drop double taps.
 */
public final class EnableViewTask implements Runnable {
    public final int mode;
    public final Object source;
    public final View view;

    public EnableViewTask(int mode, Object source, View view) {
        this.mode = mode;
        this.source = source;
        this.view = view;
    }

    @Override
    public final void run() {
        // This enables the view unconditionally, so an extra run is harmless; view must be
        // non-null.
        view.setEnabled(true);
    }
}
