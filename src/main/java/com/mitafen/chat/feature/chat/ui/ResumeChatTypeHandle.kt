/*
 * Handles a category with a single upload step. On init it puts the handle in its resume-upload
 * status, saves the category's opening message for this session and appends it to the list. A
 * completed resume upload is passed to inputBack, and a completed JD upload is ignored.
 */
package com.mitafen.chat.feature.chat.ui

import com.mitafen.chat.feature.chat.model.ChatMsg
import com.mitafen.chat.fw.model.DatabaseService
import com.mitafen.chat.fw.model.result.Category
import com.mitafen.chat.fw.model.result.UploadPostResult

class ResumeChatTypeHandle(fragment: IMFragment, category: Category) :
    BaseChatTypeHandle(fragment, category) {

    override fun onInit() {
        super.onInit()

        toUploadResumeStatus()

        val msg = ChatMsg.of(category)
        msg.chatSessionUUID = chatSessionUUID
        val msgList = listOf<ChatMsg>(msg)
        //更新数据库
        DatabaseService.getInstance(fragment.context).addMessageList(msgList)
        //更新消息列表UI
        fragment.adapter?.add(msgList)

        fragment.smoothScrollToBottom()
    }

    override fun onResumeUploadCompleted(result: UploadPostResult) {
        inputBack(result)
    }


    override fun onJdUploadCompleted(result: UploadPostResult) {

    }

}
