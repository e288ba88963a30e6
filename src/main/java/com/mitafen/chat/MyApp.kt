/*
 * Initializes MMKV storage, publishes itself through AppEnv.mContent, and starts the Umeng
 * analytics setup when the process starts.
 */
package com.mitafen.chat

import android.app.Application
import android.util.Log
import com.tencent.mmkv.MMKV

class MyApp : Application() {
    override fun onCreate() {
        super.onCreate()
        val rootDir = MMKV.initialize(this)
        Log.d("Application", "mmkv root: $rootDir")
        AppEnv.mContent = this;
        UMHelper.init(this)
    }
}
