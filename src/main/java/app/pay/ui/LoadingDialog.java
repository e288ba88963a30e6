package app.pay.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.mitafen.chat.R;

/**
 * The loading dialog shown while a payment waits; only DialogTask shows and dismisses it.
 */
public final class LoadingDialog extends Dialog {

    public LoadingDialog(DialogHolder holder, Activity activity) {
        super(activity);
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a null parent, the layout_ attributes on the root of the inflated layout are
        // dropped.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.common_loading, null);
        // Clicks on the loading layout do nothing and back is consumed, so only a dismiss closes it.
        rootView.setOnClickListener(new ViewClickListener(this, 2));
        setOnKeyListener(new BackKeyListener());
        setContentView(rootView);
    }
}
