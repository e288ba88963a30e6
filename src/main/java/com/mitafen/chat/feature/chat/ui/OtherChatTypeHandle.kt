/*
 * Handles a chat category that opens with a server reply instead of an upload. On init it puts the
 * handle in its input-text status and requests the chat's opening message. While the request runs,
 * fragment.isRequesting is true and a loading row sits at the end of the list. A reply replaces
 * that row, and a null result or a failure removes it. Both upload callbacks do nothing.
 */
package com.mitafen.chat.feature.chat.ui

import com.mitafen.chat.feature.chat.model.ChatMsg
import com.mitafen.chat.fw.model.DatabaseService
import com.mitafen.chat.fw.model.result.Category
import com.mitafen.chat.fw.model.result.ChatResult
import com.mitafen.chat.fw.model.result.Question
import com.mitafen.chat.fw.model.result.UploadPostResult
import com.mitafen.chat.fw.network.Network
import com.mitafen.chat.fw.network.NetworkListener

class OtherChatTypeHandle(fragment: IMFragment, category: Category) :
    BaseChatTypeHandle(fragment, category) {
    override fun onResumeUploadCompleted(result: UploadPostResult) {
    }

    override fun onJdUploadCompleted(result: UploadPostResult) {
    }

    override fun onInit() {
        super.onInit()

        toInputTextStatus()

        Network.requestChatInit(category, object : NetworkListener<ChatResult> {

            override fun onStart() {
                fragment.isRequesting = true
                // The loading row belongs to this session, just like the reply that replaces it.
                val msg = ChatMsg.loadingItem()
                msg.chatSessionUUID = chatSessionUUID
                fragment.adapter?.add(listOf(msg))
                fragment.smoothScrollToBottom()
            }

            // On success the reply is saved and takes the loading row's place. A null result
            // drops the loading row, and requesting is cleared either way.
            override fun onResponse(result: ChatResult?) {
                if (result != null) {
                    val msg = ChatMsg.of(result, category)
                    msg.chatSessionUUID = chatSessionUUID
                    //更新数据库
                    DatabaseService.getInstance(fragment.context).addMessage(msg)
                    //更新消息列表UI
                    fragment.adapter?.addOne(msg)

                    fragment.smoothScrollToBottom()
                    // The next question goes to the session the server opened for this chat.
                    fragment.updateQuestionId(result)
                } else {
                    fragment.adapter?.removeLastLoadingItem()
                }

                fragment.isRequesting = false
            }

            override fun onFailure(errorCode: Int?, msg: String?, t: Throwable?) {
                // A failed request gets the same cleanup as a null result.
                fragment.adapter?.removeLastLoadingItem()
                fragment.isRequesting = false
            }
        })

    }

    /**
     * The quick question button is shown only for a question with the listed name or id 37 in a
     * philosophy-type category, and is hidden for any other question. Handling then continues in
     * the base class.
     */
    override fun handleQuickQuestionClick(category: Category, q: Question): Boolean {
        showQuickQuestionButton("philosophy" == category.type && (q.name == "面试哲学题" || q.id == 37 ) )
        return super.handleQuickQuestionClick(category,q)
    }
}
