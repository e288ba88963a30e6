// Stand-in for the Alipay SDK's web view bar (com.alipay.sdk.m.x.e): back button, title, refresh
// button, progress bar and the pay page's WebView.
// Only the members app.pay.ui reads and calls are here.
package com.alipay.sdk.m.x;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.pay.ui.BoolPair;
import app.pay.ui.PayContainer;

public class e extends LinearLayout {

    /** Posts the delayed re-enabling of the bar's buttons. */
    public static final Handler j = new Handler(Looper.getMainLooper());

    /** Back button. */
    public final View a;

    /** Refresh button. */
    public final View c;

    /** Page load progress. */
    public final ProgressBar d;

    /** second: whether the progress bar shows. */
    public final BoolPair f;

    /** The container that holds this bar. */
    public final Object g;

    /** The container the buttons act on; null while the bar is not attached to one. */
    public PayContainer i;

    private final TextView title;

    private final WebView webView;

    public e(Context context, PayContainer container, BoolPair flags) {
        super(context);
        setOrientation(VERTICAL);
        a = new ImageView(context);
        title = new TextView(context);
        c = new ImageView(context);
        d = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        webView = new WebView(context);
        addView(a);
        addView(title);
        addView(c);
        addView(d);
        addView(webView);
        f = flags;
        g = container;
        i = container;
    }

    /** Hides the bar once its hide animation has ended. */
    public void b() {
        setVisibility(View.GONE);
    }

    /** Loads the given page. */
    public void a(String url) {
        webView.loadUrl(url);
    }

    public WebView getWebView() {
        return webView;
    }

    public View getRefreshButton() {
        return c;
    }

    public TextView getTitle() {
        return title;
    }

    public String getUrl() {
        String url = webView.getUrl();
        return url == null ? "" : url;
    }
}
