/*
 * Holds one chat row for display and for Gson serialization, and builds it in the companion
 * factories from a category, a server history item, a live chat reply or an upload result, or as a
 * placeholder loading or prompt row. Each factory starts from a blank ChatMsg, copies ids and
 * content from its source, then calls setUserInfo to stamp the avatar and isMe. Fields assigned
 * after that call, such as avatarIconUrl, replace what setUserInfo wrote, so the order of steps
 * matters. update copies one message's fields onto an existing instance.
 */
package com.mitafen.chat.feature.chat.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.mitafen.chat.R
import com.mitafen.chat.fw.model.UserInfoManager
import com.mitafen.chat.fw.model.result.Category
import com.mitafen.chat.fw.model.result.ChatListResultItem
import com.mitafen.chat.fw.model.result.ChatResult
import com.mitafen.chat.fw.model.result.Question
import com.mitafen.chat.fw.model.result.UploadPostResult
import java.util.Date

@Keep
open class ChatMsg {
    // 聊天文本
    @SerializedName("message")
    var message: String? = null
    @SerializedName("time")
    var time: Date? = null
    // 会话ID
    @SerializedName("chatSessionUUID")
    var chatSessionUUID: String = ""
    @SerializedName("sessionId")
    var sessionId = -1
    @SerializedName("avatarId")
    var avatarId = R.mipmap.ic_mine_avatar_def
    @SerializedName("avatarIconUrl")
    var avatarIconUrl: String? = null
    @SerializedName("category")
    var category: Category? = null
    @SerializedName("isMe")
    var isMe = false
    @SerializedName("questionList")
    var questionList: List<Question>? = null
    @SerializedName("mineTextCard")
    var mineTextCard: MineTextCard? = null
    @SerializedName("chatId")
    var chatId = 0
    @SerializedName("uploadId")
    var uploadId = 0
    @SerializedName("chatType")
    var chatType: String? = null
    @SerializedName("isLoading")
    var isLoading = false
    /**
     * Nothing in this class sets it, and update does not copy it.
     */
    var isFromDB = false


    /**
     * Copies every field except chatSessionUUID and isFromDB, so the target keeps its own values
     * for those two.
     */
    fun update(msg: ChatMsg) {


        time = msg.time
        avatarId = msg.avatarId
        isMe = msg.isMe
        message = msg.message
        sessionId = msg.sessionId
        chatId = msg.chatId
        uploadId = msg.uploadId
        chatType = msg.chatType
        questionList = msg.questionList
        mineTextCard = msg.mineTextCard
        category = msg.category
        avatarIconUrl = msg.avatarIconUrl


        isLoading = msg.isLoading
    }

    /**
     * Overwrites avatarId, avatarIconUrl and isMe together, so any avatarIconUrl a caller wants
     * must be assigned after this call.
     */
    fun setUserInfo(userInfo: UserInfo) {
        this.avatarId = userInfo.avatarId
        this.avatarIconUrl = userInfo.avatarIconUrl
        this.isMe = userInfo.isMe
    }

    companion object {


        fun of(category: Category): ChatMsg {
            val msg = ChatMsg()
            msg.message = category.description
            msg.setUserInfo(UserInfoManager.chatUser)
            msg.time = Date(System.currentTimeMillis())
            // Clears the URL that setUserInfo copied from chatUser, leaving only avatarId set.
            msg.avatarIconUrl = null
            msg.category = category
            return msg
        }

        /**
         * A "user" item is routed by chatType: uploadResume or uploadJd builds a TEXT card without
         * a URL, file builds a PDF card with a URL, and any other value builds a plain text
         * message. Every non-user type becomes plain text from chatUser. For example, type "user"
         * with chatType "file" gets mine() info, item.createTime as its time and a "PDF" card.
         */
        fun of(item: ChatListResultItem, category: Category?): ChatMsg {
            val msg = ChatMsg()
            msg.message = item.content
            msg.chatId = item.id
            msg.uploadId = item.uploadId
            msg.chatType = item.chatType
            msg.sessionId = item.sessionId
            if ("user" == item.type) {
                msg.setUserInfo(UserInfoManager.mine(item.avatar))
                when (item.chatType) {
                    ChatTypeEnum.uploadResume, ChatTypeEnum.uploadJd ->
                        initUploadTextMessage(msg, category, item)
                    ChatTypeEnum.file ->
                        initFileMessage(msg, category, item)
                    else ->
                        initTextMessage(msg, category, item, true)
                }
            } else {
                initTextMessage(msg, category, item, false)
            }
            return msg
        }

        /**
         * A live reply is stamped with the current time rather than a server time, and it is the
         * only builder that fills questionList.
         */
        fun of(chatResult: ChatResult, category: Category?): ChatMsg {
            val msg = ChatMsg()
            msg.message = chatResult.content
            msg.chatId = chatResult.id
            msg.uploadId = chatResult.uploadId
            msg.chatType = chatResult.chatType
            msg.sessionId = chatResult.sessionId
            msg.setUserInfo(UserInfoManager.chatUser)
            msg.time = Date(System.currentTimeMillis())
            msg.questionList = chatResult.questions
            // Assigned after setUserInfo, so the reply's avatar replaces chatUser's URL.
            msg.avatarIconUrl = chatResult.avatar
            msg.category = category
            return msg
        }

        /**
         * With a null result the message carries only the user info, uploadId stays 0 and there is
         * no card.
         */
        fun of(result: UploadPostResult?): ChatMsg {
            val msg = ChatMsg()
            msg.setUserInfo(UserInfoManager.mine())
            if (result != null) {
                msg.uploadId = result.uploadId
                msg.chatType = result.chatType
                // The card's phone is read from UserInfoManager.phone when the card is
                // constructed.
                msg.mineTextCard = MineTextCard(result.uploadName, result.uploadContent, result.uploadUrl, "TEXT")
            }
            return msg
        }

        private fun initFileMessage(msg: ChatMsg, category: Category?, item: ChatListResultItem) {
            msg.setUserInfo(UserInfoManager.mine())
            msg.time = Date(item.createTime)
            // History rows never carry suggested questions.
            msg.questionList = null
            // Assigned after setUserInfo, so item.avatar replaces the URL that mine() supplied.
            msg.avatarIconUrl = item.avatar
            msg.category = category
            msg.mineTextCard = MineTextCard(item.uploadName, item.uploadContent, item.uploadUrl, "PDF")
        }

        private fun initTextMessage(msg: ChatMsg, category: Category?, item: ChatListResultItem, isMe: Boolean) {
            msg.setUserInfo(if (isMe) UserInfoManager.mine() else UserInfoManager.chatUser)
            msg.time = Date(item.createTime)
            msg.questionList = null
            msg.avatarIconUrl = item.avatar
            msg.category = category
        }

        private fun initUploadTextMessage(msg: ChatMsg, category: Category?, item: ChatListResultItem) {
            msg.setUserInfo(UserInfoManager.mine())
            msg.time = Date(item.createTime)
            msg.questionList = null
            msg.avatarIconUrl = item.avatar
            msg.category = category
            // Unlike the file card, the upload text card keeps no URL.
            msg.mineTextCard = MineTextCard(item.uploadName, item.uploadContent, null, "TEXT")
        }

        fun loadingItem(): ChatMsg {
            val item = ChatMsg()
            item.setUserInfo(UserInfoManager.chatUser)
            item.time = Date(System.currentTimeMillis())
            // Marks the placeholder row; promptItem sets this to false explicitly.
            item.isLoading = true
            return item
        }

        fun promptItem(): ChatMsg {
            val item = ChatMsg()
            item.setUserInfo(UserInfoManager.chatUser)
            item.time = Date(System.currentTimeMillis())
            item.message = "请您继续上传简历文本"
            item.isLoading = false
            return item
        }


    }
}
