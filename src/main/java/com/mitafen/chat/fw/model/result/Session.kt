package com.mitafen.chat.fw.model.result

import androidx.annotation.Keep

/**
 * One chat session in the session list; createTime is epoch milliseconds.
 */
@Keep
data class Session(
    val id: Int,
    val name: String,
    val content: String,
    val createTime: Long,
    val completeRate: String
)
