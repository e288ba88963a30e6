package com.mitafen.chat.fw.model

import androidx.annotation.Keep

/**
 * @description :全局结果类
 */
@Keep
data class BaseResult<T>(
    val code: Int,
    val msg: String,
    var data: T?
)
