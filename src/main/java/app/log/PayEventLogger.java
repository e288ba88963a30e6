package app.log;

import android.util.Log;

/**
 * Logs the pay page's events with the pay context they belong to.
 */
public final class PayEventLogger {

    private static final String TAG = "PayEventLogger";

    /**
     * Parts are joined with "|" and context comes last; a null part prints as "null".
     */
    public static void logEvent(Object context, String category, String name, String value) {
        Log.i(TAG, category + "|" + name + "|" + value + "|" + context);
    }
}
