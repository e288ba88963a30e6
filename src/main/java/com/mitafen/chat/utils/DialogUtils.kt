/*
 * Keeps one shared progress dialog and builds confirm/cancel alerts. Show and hide are posted to
 * the main looper, so they can be called from any thread and run in call order. A show does
 * nothing while a dialog is held, and hide clears the dialog so the next show creates a new one.
 */
package com.mitafen.chat.utils

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog

object DialogUtils {
   var mProgressDialog: ProgressDialog? = null
   var handler = Handler(Looper.getMainLooper())

   fun showLoadingDialog(context: Context) {
      handler.post {
         if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(context, "", "加载中，请稍等...")
         }
      }
   }

   fun hideLoadingDialog() {
      handler.post {
         // The dialog is dismissed, releasing its window; the next show creates a fresh dialog.
         mProgressDialog?.dismiss()
         mProgressDialog = null
      }
   }

   /**
    * This is not posted to the handler, so it must be called on the main thread; confirm runs the
    * listener and then dismisses, while cancel only dismisses.
    */
   fun showDialog(
      context: Context,
      title: String,
      message: String,
      listener: DialogInterface.OnClickListener?
   ) {
      val builder = AlertDialog.Builder(context)
      builder.apply {
         setTitle(title)
         setMessage(message)
         setPositiveButton("确认") { dialog, which ->
            listener?.onClick(dialog, which)
            dialog.dismiss()
         }
         setNegativeButton("取消") { dialog, which ->
            dialog.dismiss()
         }
      }
      builder.create()
      builder.show()
   }


}
