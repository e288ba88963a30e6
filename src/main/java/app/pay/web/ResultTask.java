package app.pay.web;

import com.alipay.sdk.m.x.d;

/**
 * Runs on the UI thread when the pay page has reported its result; mode 1 closes the pay page.
 */
public final class ResultTask implements Runnable {
    public final int mode;
    public final d container;

    public ResultTask(int mode, d container) {
        this.mode = mode;
        this.container = container;
    }

    @Override
    public final void run() {
        // Only mode 1 acts, and container is read only then; any other mode does nothing.
        if (mode == 1) {
            container.a.finish();
        }
    }
}
