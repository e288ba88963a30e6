package helper

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings file; holds the privacy consent flag "uminit" ("1" once agreed).
 */
class SharedPreferencesHelper(context: Context?) {
    /**
     * A null context throws here, at construction.
     */
    private val sharedPreferences: SharedPreferences =
        context!!.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * One editor serves this helper for its whole life; edits reach the file only after apply or
     * commit.
     */
    val editor: SharedPreferences.Editor = sharedPreferences.edit()

    fun getUmInit(): String? {
        // This is null until consent has been stored.
        return sharedPreferences.getString(KEY_UM_INIT, null)
    }

    companion object {
        private const val FILE_NAME = "app_settings"
        private const val KEY_UM_INIT = "uminit"
    }
}
