/*
 * Web view download listener that does not download in the app: it opens the download URL with an
 * ACTION_VIEW intent and ignores the user agent, disposition, MIME type and length.
 */
package app.pay.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public final class DownloadIntentListener implements DownloadListener {
    /**
     * The context.
     */
    public final Context context;

    /**
     * Instantiates a new download intent listener.
     *
     * @param context the context
     */
    public DownloadIntentListener(Activity context) {
        this.context = context;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Any throwable, such as no activity able to handle the URL, is caught and dropped, so
        // this callback never throws back into the web view.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK starts the viewing app in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {

        }

    }
}
