package com.mitafen.chat.feature.login.ui

/**
 * User details post authentication that is exposed to the UI
 */
class LoggedInUserView
