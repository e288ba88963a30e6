/*
 * Handler whose behaviour is fixed by the constructor used, which sets both mode and the kind of
 * target. Mode 0 wraps a DialogHolder and turns every message into a dismiss task on the holder's
 * activity. Mode 1 wraps an AliActivity and reads payment or authorization result maps. Mode 2
 * holds a GifDrawable weakly on the main looper and either redraws it or notifies its listeners.
 * Mode 0 acts in dispatchMessage, so its messages never reach handleMessage.
 */
package app.pay.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mitafen.chat.fw.ali.AliActivity;
import com.mitafen.chat.fw.ali.AuthResult;
import com.mitafen.chat.fw.ali.PayResult;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

public final class CallbackHandler extends Handler {

    public final int mode;

    /**
     * A DialogHolder in mode 0, an AliActivity in mode 1 and a WeakReference to a GifDrawable in
     * mode 2; every cast below relies on this pairing.
     */
    public final Object target;

    public CallbackHandler(AliActivity activity) {
        // The no-argument Handler constructor binds to the calling thread's looper, so this must
        // be built on a thread that has one.
        super();
        mode = 1;
        target = activity;
    }

    public CallbackHandler(DialogHolder holder, Looper looper) {
        super(looper);
        mode = 0;
        target = holder;
    }

    public CallbackHandler(GifDrawable gifDrawable) {
        super(Looper.getMainLooper());
        mode = 2;
        // The weak reference lets the drawable be collected while messages are still queued; such
        // messages are then dropped.
        target = new WeakReference<>(gifDrawable);
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // In mode 0 the message's what, obj and any posted Runnable are ignored. Each dispatch
        // asks the UI thread to run DialogTask mode 1, which removes the pending timeout and
        // dismisses the dialog if it is showing.
        switch (mode) {
            case 0:
                DialogHolder holder = (DialogHolder) target;
                // A null activity means nothing is dismissed.
                if (holder.activity != null) {
                    holder.activity.runOnUiThread(new DialogTask(holder, 1));
                }
                break;
            default:
                super.dispatchMessage(msg);
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        AliActivity activity;
        Object result;
        switch (mode) {
            case 1:
                // A what of 1 carries a payment result and 2 an authorization result; any other
                // what is ignored. In both cases msg.obj must be a Map, or the cast throws
                // ClassCastException.
                switch (msg.what) {
                    case 1:
                        result = new PayResult((Map<String, String>) msg.obj);
                        ((PayResult) result).getResult();
                        String resultStatus = ((PayResult) result).getResultStatus();
                        activity = (AliActivity) target;
                        // TextUtils.equals is null-safe, so a missing status falls into the
                        // failure message; the whole result object is appended through its
                        // toString.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            AliActivity.showResult(activity, "支付成功" + result);
                        } else {
                            AliActivity.showResult(activity, "支付失败:" + result);
                        }
                        break;
                    case 2:
                        result = new AuthResult((Map<String, String>) msg.obj, true);
                        String resultStatus_ = ((AuthResult) result).getResultStatus();
                        activity = (AliActivity) target;
                        // Authorization counts as success only when the status is "9000" and the
                        // result code is "200"; "9000" with any other code is reported as a
                        // failure.
                        if (TextUtils.equals(resultStatus_, "9000") && TextUtils.equals(((AuthResult) result).getResultCode(), "200")) {
                            AliActivity.showResult(activity, "授权成功:" + result);
                        } else {
                            AliActivity.showResult(activity, "授权失败:" + result);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                GifDrawable drawable = (GifDrawable) ((WeakReference) target).get();
                // A cleared reference means the drawable is gone, so the message is dropped.
                if (drawable != null) {
                    // A what of -1 asks for a redraw; any other value is passed unchanged to
                    // onAnimationCompleted of each listener, in iteration order.
                    if (msg.what == -1) {
                        drawable.invalidateSelf();
                    } else {
                        Iterator<AnimationListener> iterator = drawable.mListeners.iterator();
                        while (iterator.hasNext()) {
                            iterator.next().onAnimationCompleted(msg.what);
                        }
                    }
                }
                break;
            default:
                super.handleMessage(msg);
        }
    }
}
