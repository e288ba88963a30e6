// Stand-in for UMeng analytics (com.umeng.umsdk:common, MobclickAgent), an outside tracking
// service that is not rebuilt here: each call logs what it was given.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO
    }

    /**
     * Every call only writes a debug log line; unlike the real SDK, nothing is sent to UMeng or
     * stored.
     */
    private static void record(String call) {
        Log.d(TAG, call);
    }

    public static void onEvent(Context context, String eventId) {
        record("onEvent " + eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        record("onEventObject " + eventId + " " + map);
    }

    public static void onPageStart(String viewName) {
        record("onPageStart " + viewName);
    }

    public static void onPageEnd(String viewName) {
        record("onPageEnd " + viewName);
    }

    public static void onKillProcess(Context context) {
        record("onKillProcess");
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
        record("setCatchUncaughtExceptions " + enable);
    }

    public static void setPageCollectionMode(PageMode mode) {
        record("setPageCollectionMode " + mode);
    }
}
