/*
 * Plain record of one question; only id is a var and can be reassigned after creation.
 */
package com.mitafen.chat.fw.model.result

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Question(
    @SerializedName("categoryId")
    val categoryId: Int,
    @SerializedName("description")
    val description: Any,
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("pid")
    val pid: Int,
    @SerializedName("questionType")
    val questionType: String,
    @SerializedName("status")
    val status: Int
)
