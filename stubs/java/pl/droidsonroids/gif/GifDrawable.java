// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif.GifDrawable). The
// published package keeps its listener list mListeners package-private, and CallbackHandler's GIF
// mode reads it from another package; nothing in the app makes a GifDrawable, so this is the
// plainest drawable that compiles.
package pl.droidsonroids.gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class GifDrawable extends Drawable {

    /** The animation listeners. */
    public final List<AnimationListener> mListeners = new ArrayList<>();

    /**
     * Draws nothing; the library's GifDrawable draws the current frame.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
