/*
 * Drives a chat window opened on an existing session. On init it switches to text input and asks
 * the local database for the session's stored messages through ChatSessionLoadListener. The
 * companion functions take the handle as a parameter. loadChatList shows a local list on the UI
 * thread and requests server messages starting from the last local chatId. Each server reply is
 * added to the adapter, and the newest message's session info is looked up. applySessionInfo hands
 * that info to the fragment.
 */
package com.mitafen.chat.feature.chat.ui

import com.mitafen.chat.feature.chat.model.ChatMsg
import com.mitafen.chat.fw.model.DatabaseService
import com.mitafen.chat.fw.model.SessionInfo
import com.mitafen.chat.fw.model.result.Category
import com.mitafen.chat.fw.model.result.ChatListResultItem
import com.mitafen.chat.fw.model.result.Question
import com.mitafen.chat.fw.model.result.Session
import com.mitafen.chat.fw.model.result.UploadPostResult
import com.mitafen.chat.fw.network.Network
import com.mitafen.chat.fw.network.NetworkListener

class ChatSessionHandle(fragment: IMFragment, category: Category, private val session: Session) : BaseChatTypeHandle(fragment, category) {

    override fun onInit() {
        super.onInit()
        // A session window starts with an empty session UUID, and its loads are keyed by
        // session.id instead.
        this.chatSessionUUID = ""
        this.toInputTextStatus()
        // Stored messages for session.id come back through ChatSessionLoadListener rather than as
        // a return value.
        DatabaseService.getInstance(fragment.context).getMessageList(session.id, ChatSessionLoadListener(this))
    }


    override fun onJdUploadCompleted(result: UploadPostResult) {

    }

    override fun onResumeUploadCompleted(result: UploadPostResult) {

    }

    override fun handleQuickQuestionClick(category: Category, q: Question): Boolean {
        // The button shows only for a philosophy category whose question has that name or id 37.
        // Any other click hides it, and every click still reaches the base handler.
        showQuickQuestionButton("philosophy" == category.type && (q.name == "面试哲学题" || q.id == 37))

        return super.handleQuickQuestionClick(category, q)
    }

    companion object {

        /**
         * 请求当前 对话 的历史信息
         */

        @JvmStatic
        fun loadChatList(handle: ChatSessionHandle, list: List<ChatMsg>?) {

            // The newest local message's chatId is passed to the server request, or 0 for a null
            // or empty list. Example: local chatIds 5, 9, 12 give 12.
            val chatId = if ((list != null) && (list.size > 0)) list[list.size - 1].chatId else 0
            Network.requestChatList(handle.session.id, chatId,
                    object : NetworkListener<List<ChatListResultItem>> {
                        override fun onStart() {
                        }

                        override fun onFailure(errorCode: Int?, msg: String?, t: Throwable?) {
                        }

                        override fun onResponse(result: List<ChatListResultItem>?) {
                            // A null result neither adds messages nor scrolls, and failures are
                            // ignored.
                            if (result != null) {
                                val msgs = ArrayList<ChatMsg>(result.size)
                                for (item in result) {
                                    msgs.add(ChatMsg.of(item, handle.category))
                                }
                                val adapter = handle.fragment.adapter
                                if (adapter != null) {
                                    adapter.add(msgs)
                                    // The last adapter item after adding is the newest message;
                                    // its sessionId drives the session info lookup. With no
                                    // message at all there is nothing to look up.
                                    if (adapter.getCount() > 0) {
                                        val newMsg = adapter.getItem(adapter.getCount() - 1) as ChatMsg
                                        DatabaseService.getInstance(handle.fragment.activity)
                                                .getSessionInfo(newMsg.sessionId, ChatSessionLoadListener(handle))
                                    }
                                }
                                handle.fragment.smoothScrollToBottom()
                            }

                        }

                    })

            // The local list is posted right after the request is issued, independent of the
            // network reply. With no activity, nothing is appended.
            handle.fragment.activity?.runOnUiThread {
                appendChatMsgs(handle, list)
            }
        }


        @JvmStatic
        fun applySessionInfo(handle: ChatSessionHandle, info: SessionInfo?) {
            // info must be non-null, because the !! throws NullPointerException otherwise.
            handle.fragment.updateQuestionId(info!!)
        }


        private fun appendChatMsgs(handle: ChatSessionHandle, list: List<ChatMsg>?) {

            handle.fragment.adapter?.add(list)
            handle.fragment.smoothScrollToBottom()
        }
    }
}
