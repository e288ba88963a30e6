/*
 * Immutable record of one grade entry's values, such as amount, day, level, productId and
 * timestamps.
 */
package com.mitafen.chat.fw.model.result

import androidx.annotation.Keep

@Keep
data class GradeItem(
    val amount: Int,
    val createTime: Long,
    val day: Int,
    val description: String,
    val attachDesc: String,

    val id: Int,
    val level: Int,
    val name: String,
    val productId: String,
    val status: Int,
    val updateTime: Long
)
