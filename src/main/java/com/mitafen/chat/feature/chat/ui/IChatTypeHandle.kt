/*
 * Contract shared by chat-type handles, covering quick-question clicks, translated text, JD and
 * resume upload results, input-state switches, initialization, and the chat type, UUID and title.
 */
package com.mitafen.chat.feature.chat.ui

import com.mitafen.chat.fw.model.result.Category
import com.mitafen.chat.fw.model.result.Question
import com.mitafen.chat.fw.model.result.UploadPostResult

interface IChatTypeHandle {
    fun handleQuickQuestionClick(category: Category, q: Question): Boolean
    fun onTranslationText(text: String)
    fun onJdUploadCompleted(result: UploadPostResult)
    fun onResumeUploadCompleted(result: UploadPostResult)
    fun toInputTextStatus()
    fun onInit()
    fun showQuickQuestionButton(isShow: Boolean)
    fun getChatType(): String//当前窗口的聊天类型
    fun getChatUUID(): String
    fun getTitle(): String
}
