/*
 * Category data for Gson to decode, with each field read from the JSON key named in its
 * @SerializedName; being Serializable allows Java serialization.
 */
package com.mitafen.chat.fw.model.result

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Category(
    @SerializedName("description")
    val description: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("pid")
    val pid: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("type")
    val type: String
) : Serializable
