/*
 * Base for animation listeners whose start and repeat callbacks are final no-ops, leaving
 * subclasses to supply only onAnimationEnd.
 */
package app.pay.ui;

import android.view.animation.Animation;

public abstract class EmptyAnimationListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationRepeat(Animation animation) {
        /* empty */
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        /* empty */
    }
}
