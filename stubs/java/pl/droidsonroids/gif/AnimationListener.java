// Stand-in for android-gif-drawable's AnimationListener (pl.droidsonroids.gif.AnimationListener):
// what CallbackHandler's GIF mode tells the listeners of a GifDrawable.
package pl.droidsonroids.gif;

public interface AnimationListener {

    /** One loop of the animation has ended; loopNumber counts from 0. */
    void onAnimationCompleted(int loopNumber);
}
