package statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Status bar look of the app's screens: a transparent bar drawn over the content (the caller pads
 * its top view by the bar height), or a white bar, with dark icons on both.
 */
object StatusBarHelper {

    /**
     * Main screen: content under a transparent bar with dark icons; applyPadding moves the title
     * bar below it.
     */
    fun init(activity: Activity?) {
        setTransparentStatusBar(activity)
        setLightStatusBar(activity)
    }

    /**
     * Adds the status bar height to the view's top padding.
     */
    fun applyPadding(activity: Activity?, view: View?) {
        // The height is added, not set, so calling this twice pads the view twice.
        view?.setPadding(
            view.paddingLeft,
            view.paddingTop + getStatusBarHeight(activity),
            view.paddingRight,
            view.paddingBottom
        )
    }

    /**
     * Splash: the content reaches under the status bar.
     */
    fun initImmersive(activity: Activity?) {
        setTransparentStatusBar(activity)
    }

    fun initStatusBar(activity: Activity?) {
        setLightStatusBar(activity)
    }

    /**
     * A white bar above the content.
     */
    fun applyStatusBarStyle(activity: Activity?) {
        val window = activity?.window ?: return
        // The translucent flag must be cleared and system bar backgrounds enabled, or
        // statusBarColor is not used.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The icons stay light unless setLightStatusBar also runs, as applyStatusBarTextStyle
        // does.
        window.statusBarColor = Color.WHITE
    }

    fun applyStatusBarTextStyle(activity: Activity?) {
        setLightStatusBar(activity)
    }

    /**
     * The bar draws no background and the content is laid out under it; other system UI flags
     * already set are kept.
     */
    fun setTransparentStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // OR keeps the flags already set. LAYOUT_FULLSCREEN lays the content under the bar, and
        // LAYOUT_STABLE keeps the insets steady when bars come and go.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Dark status bar icons and text, for a light background.
     */
    fun setLightStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        // The light flag is only ever added here, so it stays set until other code clears it. It
        // takes effect from API 23.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    private fun getStatusBarHeight(activity: Activity?): Int {
        val resources = activity?.resources ?: return 0
        // getIdentifier returns 0 when the framework has no such dimen; the height is then 0 and
        // no padding is added.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }
}
