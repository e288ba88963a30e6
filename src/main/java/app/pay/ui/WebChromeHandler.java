/*
 * WebChromeClient attached to an e that swallows every JavaScript prompt and watches for a result
 * marker that triggers a ResultTask. It also drives host.d's visibility and progress from the load
 * progress. Page titles are copied into container.i's title view, skipping any that look like
 * URLs. Prompt and title handling both hold the container's lock.
 */
package app.pay.ui;

import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alipay.sdk.m.x.d;
import com.alipay.sdk.m.x.e;

import app.pay.web.ResultTask;

/**
 * The Class WebChromeHandler.
 */
public final class WebChromeHandler extends WebChromeClient {

    /**
     * The host.
     */
    public final e host;

    /**
     * Instantiates a new web chrome handler.
     *
     * @param toolbar the web view container
     */
    public WebChromeHandler(e toolbar) {
        host = toolbar;
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        d container = (d) host.g;
        synchronized (container) {
            // Only a message starting with "<head>" and containing "sdk_result_code:" posts
            // ResultTask mode 1 to container.a's UI thread; other prompts are still cancelled.
            if (message.startsWith("<head>") && message.contains("sdk_result_code:")) {
                container.a.runOnUiThread(new ResultTask(1, container));
            }
            // Cancelling and returning true means the page's prompt() gets no value and no prompt
            // dialog is shown.
            result.cancel();
            return true;
        }
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // When host.f.second is false the bar is GONE. Otherwise it is hidden but keeps its space
        // above 90, and at 90 or below it is shown again and updated: for example, 45 sets
        // progress 45, while 95 hides it.
        if (!host.f.second) {
            host.d.setVisibility(View.GONE);
        } else if (newProgress > 90) {
            host.d.setVisibility(View.INVISIBLE);
        } else {
            // Only INVISIBLE is turned back to VISIBLE, so a bar set GONE stays GONE here even
            // while progress keeps being reported.
            if (host.d.getVisibility() == View.INVISIBLE)
                host.d.setVisibility(View.VISIBLE);
            host.d.setProgress(newProgress);
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        d container = (d) host.g;
        synchronized (container) {
            // Titles starting with "http", or that the current URL ends with (such as title
            // "checkout" on a URL ending "/checkout"), are skipped and the title view keeps its
            // text.
            if (!title.startsWith("http") && !host.getUrl().endsWith(title)) {
                container.i.getTitle().setText(title);
            }
        }

    }
}
