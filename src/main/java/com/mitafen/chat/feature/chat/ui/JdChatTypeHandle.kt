/*
 * Handles a JD chat window. Init switches to the JD upload state and adds the category's opening
 * message to both the database and the adapter. JD upload results go to inputBack, carrying the
 * comparison question id once comparison mode is on.
 */
package com.mitafen.chat.feature.chat.ui

import com.mitafen.chat.feature.chat.model.ChatMsg
import com.mitafen.chat.fw.model.DatabaseService
import com.mitafen.chat.fw.model.result.Category
import com.mitafen.chat.fw.model.result.Question
import com.mitafen.chat.fw.model.result.UploadPostResult

class JdChatTypeHandle(fragment: IMFragment, category: Category) : BaseChatTypeHandle(fragment, category) {
    var jdCompareQuestionId: Int? = null
    var isCompare = false
    var compareJdCount = 0

    override fun onInit() {
        super.onInit()
        toUploadJDStatus()
        val item = ChatMsg.of(category)
        item.chatSessionUUID = this.chatSessionUUID
        val items = listOf(item)
        DatabaseService.getInstance(fragment.context).addMessageList(items)
        fragment.adapter?.add(items)
        fragment.smoothScrollToBottom()
    }

    override fun onJdUploadCompleted(result: UploadPostResult) {
        // The count covers every JD upload since this handle was created and is never reset.
        // isCompare turns on at the second upload and stays on. Example: the first upload calls
        // inputBack(result), while the second and third pass jdCompareQuestionId.
        compareJdCount++
        if (compareJdCount == 2) {
            isCompare = true
        }
        if (isCompare) {
            inputBack(result, false, jdCompareQuestionId)
        } else {
            inputBack(result)
        }
    }

    override fun onResumeUploadCompleted(result: UploadPostResult) {

    }

    override fun handleQuickQuestionClick(category: Category, q: Question): Boolean {
        // The comparison question consumes the click by returning true. It reopens the upload
        // state and stores its id for later compare uploads.
        if ("jd" == category.type && q.name == "岗位对比") {
            toUploadJDStatus()
            jdCompareQuestionId = q.id
            return true
        }
        return super.handleQuickQuestionClick(category, q)
    }

}
