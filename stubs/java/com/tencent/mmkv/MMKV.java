// Stand-in for Tencent MMKV (com.tencent:mmkv). The published package loads only on a phone (it is
// native code), so this one keeps the values in the app's SharedPreferences instead. Only the
// members the app calls are here.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static MMKV defaultInstance;

    private final SharedPreferences store;

    private MMKV(SharedPreferences store) {
        this.store = store;
    }

    /**
     * Opens the store; returns the root directory, as MMKV does (files dir + "/mmkv").
     */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultInstance = new MMKV(app.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        // Nothing here writes to the returned directory, unlike MMKV; values go to the
        // SharedPreferences file mmkv.default.
        return app.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (defaultInstance == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return defaultInstance;
    }

    public String getString(String key, String defValue) {
        return store.getString(key, defValue);
    }

    /**
     * Written at once, as MMKV writes each value when it is put.
     */
    public MMKV putString(String key, String value) {
        store.edit().putString(key, value).apply();
        return this;
    }

    public MMKV remove(String key) {
        store.edit().remove(key).apply();
        return this;
    }

    /**
     * MMKV has written every put and remove already; apply is there for the SharedPreferences.Editor
     * form of the calls and has nothing left to do.
     */
    public void apply() {
    }
}
