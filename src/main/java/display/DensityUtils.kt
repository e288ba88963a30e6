package display

import android.content.Context
import android.content.res.Resources

object DensityUtils {

    /**
     * dp to px, rounded; without a context the system's display density is used.
     */
    @JvmStatic
    fun dp2px(context: Context?, dpValue: Float): Int {
        val scale = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        // Adding 0.5 before toInt rounds positive values. For example, 10dp at density 2.625 is
        // 26.75, which gives 26px.
        return (dpValue * scale + 0.5f).toInt()
    }
}
