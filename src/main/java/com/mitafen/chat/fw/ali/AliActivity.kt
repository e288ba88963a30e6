package com.mitafen.chat.fw.ali

import android.os.Message

import androidx.appcompat.app.AppCompatActivity

import app.pay.ui.CallbackHandler
import app.pay.ui.DialogHolder
import app.pay.ui.DialogTask

import com.alipay.sdk.app.PayTask

/**
 * Base of the screens that pay with Alipay: runs the pay call off the main thread under the
 * loading dialog and shows its result through CallbackHandler.
 */
open class AliActivity : AppCompatActivity() {

    // Built on the main thread with the activity, so results are handled there.
    private val mHandler = CallbackHandler(this)

    /**
     * Pays the order the server made; the dialog shows until the pay call answers (or its
     * timeout), then the result comes back as an AliUtils.SDK_PAY_FLAG message.
     */
    fun payV2(orderInfo: String) {
        // The dialog and the pay task share this holder, so the task queued after the pay call
        // acts on the same dialog.
        val holder = DialogHolder(this, orderInfo)
        runOnUiThread(DialogTask(holder, 0))
        Thread {
            // payV2 blocks until the pay flow ends, which is why it runs on this worker thread and
            // not on the main one.
            val result = PayTask(this).payV2(orderInfo, true)
            // This is queued on the main thread ahead of the result message, so the dialog task
            // runs before the result is handled.
            runOnUiThread(DialogTask(holder, 1))
            val msg = Message()
            msg.what = AliUtils.SDK_PAY_FLAG
            msg.obj = result
            // The message goes through mHandler, which was built on the main thread, so the result
            // is handled there.
            mHandler.sendMessage(msg)
        }.start()
    }

    companion object {
        @JvmStatic
        fun showResult(activity: AliActivity, info: String) {
            AliUtils.showAlert(activity, info)
        }
    }
}
