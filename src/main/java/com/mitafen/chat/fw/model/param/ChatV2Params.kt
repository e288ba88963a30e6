/*
 * Request inputs where every field is optional and null by default, so callers set only those
 * needed.
 */
package com.mitafen.chat.fw.model.param

import androidx.annotation.Keep
import com.mitafen.chat.fw.model.result.Category

@Keep
data class ChatV2Params(
    val category: Category? = null,
    val currentSessionId: Int? = null,
    val question: String? = null,
    val questionId: Int? = null,
    val uploadId: Int? = null,
    val subQuestionId: Int? = null
)
