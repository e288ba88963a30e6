package com.mitafen.chat.fw.listview

import android.view.View
import android.widget.EditText
import com.mitafen.chat.feature.chat.ui.MessageOnClickListener

/**
 * Hands a long press on a message text to the chat screen; the press is consumed.
 */
class TextLongClickListener(
    private val editText: EditText,
    private val onClickListener: MessageOnClickListener
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        onClickListener.onMessageTextLongClick(editText)
        // Returning true consumes the press, so releasing it does not also fire a click.
        return true
    }
}
