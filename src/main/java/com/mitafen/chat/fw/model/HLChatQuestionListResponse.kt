/*
 * Question record with parent id, category id, status and question type fields.
 */
package com.mitafen.chat.fw.model

import androidx.annotation.Keep

@Keep
data class HLChatQuestionListResponse(
    var id: Int = 0,
    var pid: Int = 0,
    var name: String? = null,
    var description: String? = null,
    var categoryId: Int = 0,
    var status: Int = 0,
    var questionType: String? = null
)
