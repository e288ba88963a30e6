package com.mitafen.chat.fw.model.result

import androidx.annotation.Keep

/**
 * A quick question offered in the chat input bar of the category type it belongs to.
 */
@Keep
data class QuickQuestion(
    val content: String,
    val questionId: Int,
    val categoryType: String
)
