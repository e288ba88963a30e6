// Stand-in for UMeng's common SDK setup (com.umeng.umsdk:common, UMConfigure), an outside tracking
// service that is not rebuilt here: each call logs what it was given.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    private static final String TAG = "UMConfigure";

    public static final int DEVICE_TYPE_PHONE = 1;

    private static void record(String call) {
        Log.d(TAG, call);
    }

    public static void setLogEnabled(boolean enabled) {
        record("setLogEnabled " + enabled);
    }

    public static void preInit(Context context, String appkey, String channel) {
        record("preInit " + appkey + " " + channel);
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        // Leaves pushSecret out of the log line.
        record("init " + appkey + " " + channel + " " + deviceType);
    }

    public static void setProcessEvent(boolean enable) {
        record("setProcessEvent " + enable);
    }
}
