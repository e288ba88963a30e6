/*
 * Avatar and isMe values that ChatMsg.setUserInfo copies onto a message together; avatarId
 * defaults to 0.
 */
package com.mitafen.chat.feature.chat.model

import com.google.gson.annotations.SerializedName

open class UserInfo {
    // 用户头像
    @SerializedName("avatarId")
    var avatarId = 0

    @SerializedName("avatarIconUrl")
    var avatarIconUrl:String? = null

    @SerializedName("isMe")
    var isMe = false
}
