/*
 * Groups twenty-two read-only properties for an upload record into a data class, which gives it
 * value-based equals, hashCode, toString and copy.
 */
package com.mitafen.chat.fw.model.result

import androidx.annotation.Keep

@Keep
data class UploadPostResult(
    val attachContent: Any,
    val avatar: String,
    val categoryId: Int,
    val chatType: String,
    val content: String,
    val createTime: Long,
    val fileId: Int,
    val id: Int,
    val jdId: Int,
    val nickName: String,
    val questionDto: Any,
    val questionId: Int,
    val questions: Any,
    val sessionId: Int,
    val status: Int,
    val subQuestionId: Int,
    val type: String,
    val uploadContent: String,
    val uploadId: Int,
    val uploadName: String,
    val uploadUrl: String,
    val userId: Int
)
