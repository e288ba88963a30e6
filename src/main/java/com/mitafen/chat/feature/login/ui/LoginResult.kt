package com.mitafen.chat.feature.login.ui

/**
 * Authentication result : success (user details) or error.
 */
data class LoginResult(
    val success: LoggedInUserView? = null,
    val error: Int? = null
)
