/*
 * Holds payment configuration constants and helpers that show a simple message dialog.
 */
package com.mitafen.chat.fw.ali

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

object AliUtils {

    const val SDK_PAY_FLAG = 1
    const val SDK_AUTH_FLAG = 2

    //合作身份者id
    const val TARGET_ID = "YOUR_ALIPAY_PID"

    //收款支付宝账号
    const val PID = "YOUR_ALIPAY_PID"

    //商户私钥
    const val RSA_PRIVATE = ""

    //应用ID
    const val APPID = "YOUR_ALIPAY_APP_ID"

    //商户私钥（RSA2）
    const val RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY"

    /**
     * Shows the same dialog with no dismiss listener.
     */
    fun showAlert(ctx: Context, info: String) {
        showAlert(ctx, info, null)
    }

    fun showAlert(
            ctx: Context,
            info: String,
            onDismiss: DialogInterface.OnDismissListener?
    ) {
        // The confirm button has no click handler, so pressing it just dismisses the dialog, which
        // then calls onDismiss if one was given.
        AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确定", null)
                .setOnDismissListener(onDismiss)
                .show()
    }
}
