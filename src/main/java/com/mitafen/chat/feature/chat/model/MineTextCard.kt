package com.mitafen.chat.feature.chat.model

import com.google.gson.annotations.SerializedName
import com.mitafen.chat.fw.model.UserInfoManager

/**
 * Card for an uploaded resume or JD; contentType is "TEXT" or "PDF" as set by ChatMsg.
 */
open class MineTextCard(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("uploadUrl")
    var uploadUrl: String? = null,
    @SerializedName("contentType")
    var contentType: String? = null
) {
    // Who uploaded it: the phone logged in when the card was made; the uploaded-files list shows
    // only that user's cards.
    @SerializedName("phone")
    var phone: String = UserInfoManager.phone
}
