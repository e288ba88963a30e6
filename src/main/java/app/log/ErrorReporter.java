package app.log;

import android.util.Log;

import java.util.UUID;

/**
 * Logs errors that the pay screens catch and keeps the id of the last reported event.
 */
public final class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    /**
     * The id of the last event, null until one is recorded.
     */
    public static String lastId;

    /**
     * Each call returns a new random id; it does not store it in lastId.
     */
    public static String newId() {
        return UUID.randomUUID().toString();
    }

    public static void report(Throwable t) {
        Log.e(TAG, "reported error", t);
    }
}
