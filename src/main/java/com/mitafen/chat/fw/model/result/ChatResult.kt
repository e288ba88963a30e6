/*
 * Holds one chat record as an immutable data class: message text and type, sender avatar and name,
 * upload details, and the question data tied to it; it has no behaviour beyond generated equals,
 * copy and toString.
 */
package com.mitafen.chat.fw.model.result

import androidx.annotation.Keep
import com.mitafen.chat.fw.model.HLChatListDetailQuestionResponse

@Keep
data class ChatResult(
    val attachContent: String,
    val avatar: String,
    val categoryId: Any,
    val chatType: String,
    val content: String,
    val createTime: Long,
    val fileId: Any,
    val id: Int,
    val jdId: Any,
    val nickName: String,
    val questionDto: HLChatListDetailQuestionResponse,
    val questionId: Int,
    val questions: List<Question>,
    val sessionId: Int,
    val status: Int,
    val subQuestionId: Int,
    val type: String,
    val uploadContent: String,
    val uploadId: Int,
    val uploadName: String,
    val uploadUrl: String,
    val userId: Int,
    val isContinue:Int
)
