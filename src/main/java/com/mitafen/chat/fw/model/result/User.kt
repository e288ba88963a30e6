/*
 * Immutable user account record; as a data class it gets value equality and copy.
 */
package com.mitafen.chat.fw.model.result

import androidx.annotation.Keep

@Keep
data class User(
    val registerDay: Int,
    val alipayId: Any,
    val avatar: String,
    val gradeDescription: Any,
    val gradeId: Int,
    val gradeLevel: Int,
    val gradeName: Any,
    val id: Int,
    val vipDay: String,
    val isVipWeek: Int,
    val nickName: String,
    val openId: String,
    val phone: String,
    val qqId: Any,
    val registerTime: Long,
    val sex: Any,
    val status: Int,
    val unionId: String,
    val updateTime: Any,
    val validLimit: Int,
    val validTime: Long
)
