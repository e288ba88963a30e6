/*
 * When the animation ends, removes the child from the parent, hands the stored text to parent.i.a
 * and then sets parent.f to false, in that order.
 */
package app.pay.ui;

import android.view.animation.Animation;

import com.alipay.sdk.m.x.d;
import com.alipay.sdk.m.x.e;

public final class RemoveViewAnimationListener extends EmptyAnimationListener {
    public final d parent;
    public final e child;
    public final String text;

    public RemoveViewAnimationListener(d layout, e child, String text) {
        parent = layout;
        this.child = child;
        this.text = text;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        parent.removeView(child);
        parent.i.a(text);
        parent.f = false;
    }
}
