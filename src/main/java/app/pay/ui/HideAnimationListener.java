package app.pay.ui;

import android.view.animation.Animation;

import com.alipay.sdk.m.x.d_2;
import com.alipay.sdk.m.x.e_2;

/**
 * Ends the hide animation by calling b on the view and clearing the host's f flag.
 */
public final class HideAnimationListener extends EmptyAnimationListener {
    public final e_2 view;
    public final d_2 host;

    public HideAnimationListener(d_2 container, e_2 view) {
        this.view = view;
        this.host = container;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.b();
        host.f = false;
    }
}
