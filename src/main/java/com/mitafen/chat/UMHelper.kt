/*
 * Starts Umeng analytics in two steps: preInit runs once per process, while full init runs only
 * when the stored flag from getUmInit() equals "1". hasPreInit and hasAllInit make repeat calls
 * cheap, so a later call completes setup if the flag has since become "1".
 */
package com.mitafen.chat

import android.content.Context
import android.util.Log
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import helper.SharedPreferencesHelper

object UMHelper {
    private val channel = "BAIDU"
    private val appKey = "YOUR_UMENG_APPKEY"
    private var sharedPreferencesHelper: SharedPreferencesHelper? = null;
    var hasPreInit = false;
    var hasAllInit = false;
    fun init(context: Context?) {
        if (context == null || hasAllInit) {
            Log.e("GGG", "友盟已经初始化 channel=${channel}")
            return
        }
        sharedPreferencesHelper = SharedPreferencesHelper(context)
        UMConfigure.setLogEnabled(true)
        if (!hasPreInit) {
            //应用基本信息，APP Key，Channel
            UMConfigure.preInit(context, appKey, channel)
            hasPreInit = true;
            Log.e("GGG", "友盟完成预初始化 channel=${channel}")
        }
        // Full init turns off Umeng's crash capture and turns on automatic page tracking;
        // hasAllInit is set only here.
        if (sharedPreferencesHelper?.getUmInit() == "1") {
            UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "")
            MobclickAgent.setCatchUncaughtExceptions(false)
            UMConfigure.setProcessEvent(true)
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            Log.e("GGG", "友盟完成初始化 channel=${channel}")
            hasAllInit = true;
        }
    }
}
