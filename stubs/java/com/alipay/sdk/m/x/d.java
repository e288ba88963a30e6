// Stand-in for the Alipay SDK's web pay container (com.alipay.sdk.m.x.d). The real SDK shows it when
// it pays in a web page instead of the Alipay app; the PayTask stand-in never opens it.
// Only the members app.pay.ui reads and calls are here.
package com.alipay.sdk.m.x;

import android.app.Activity;
import android.widget.FrameLayout;

import app.pay.ui.PayContainer;

public class d extends FrameLayout implements PayContainer {

    /** The activity that shows the web pay page. */
    public final Activity a;

    /** True while a show or hide animation runs. */
    public boolean f;

    /** The pay context that logged events belong to. */
    public Object g;

    /** The web view bar currently shown. */
    public e i;

    public d(Activity activity, Object context) {
        super(activity);
        a = activity;
        g = context;
    }

    /**
     * The bar's back button: goes back in the page history, or leaves the pay page when there is
     * none.
     */
    public void i() {
        if (i != null && i.getWebView().canGoBack()) {
            i.getWebView().goBack();
        } else {
            a.finish();
        }
    }
}
