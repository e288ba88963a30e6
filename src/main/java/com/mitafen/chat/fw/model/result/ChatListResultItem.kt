/*
 * Holds one chat-list result as an immutable record; equality, hashing and copying are generated
 * from all nineteen properties, none of which may be null.
 */
package com.mitafen.chat.fw.model.result

import androidx.annotation.Keep

@Keep
data class ChatListResultItem(
    val attachContent: String,
    val avatar: String,
    val categoryId: Any,
    val chatType: String,
    val content: String,
    val createTime: Long,
    val fileId: Any,
    val id: Int,
    val jdId: Int,
    val nickName: String,
    val questionId: Int,
    val sessionId: Int,
    val status: Int,
    val type: String,
    val uploadContent: String,
    val uploadId: Int,
    val uploadName: String,
    val uploadUrl: String,
    val userId: Int
)
