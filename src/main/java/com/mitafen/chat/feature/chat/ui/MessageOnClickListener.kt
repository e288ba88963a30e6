/*
 * Callbacks for message list actions: a long press on message text, a tap on a question link with
 * its category, and a tap on the user's own card.
 */
package com.mitafen.chat.feature.chat.ui

import android.widget.EditText
import android.widget.TextView
import com.mitafen.chat.feature.chat.model.ChatMsg
import com.mitafen.chat.fw.model.result.Category
import com.mitafen.chat.fw.model.result.Question

public interface MessageOnClickListener {
    fun onMessageTextLongClick(editText: EditText)

    fun onQuestionItemClick(textView: TextView, category: Category, q: Question)

    /**
     * 卡片点击回调
     */
    fun onMineCardItemClick(chatMsg: ChatMsg)
}
