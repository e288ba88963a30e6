/*
 * When the animation ends, calls b() on the stored view and then sets the host's f field to false;
 * the start and repeat callbacks are inherited no-ops.
 */
package app.pay.ui;

import android.view.animation.Animation;

import com.alipay.sdk.m.x.d;
import com.alipay.sdk.m.x.e;

public final class HideAnimationListener extends EmptyAnimationListener {
    public final e view;
    public final d host;

    public HideAnimationListener(d container, e view) {
        this.view = view;
        this.host = container;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.b();
        host.f = false;
    }
}
