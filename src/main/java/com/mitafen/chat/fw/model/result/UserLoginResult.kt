/*
 * Pairs a token string with its User record, kept from shrinking.
 */
package com.mitafen.chat.fw.model.result

import androidx.annotation.Keep

@Keep
data class UserLoginResult(
    val token: String,
    val user: User
)
