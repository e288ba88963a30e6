/*
 * Holds the application context process-wide; MyApp assigns it during startup.
 */
package com.mitafen.chat

import android.content.Context

object AppEnv {
    var mContent: Context? = null
}
