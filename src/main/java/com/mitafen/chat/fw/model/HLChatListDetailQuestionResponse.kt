/*
 * Question id paired with the id of the next sub-question.
 */
package com.mitafen.chat.fw.model

import androidx.annotation.Keep

@Keep
data class HLChatListDetailQuestionResponse(
    var questionId: Int = 0,
    var nextSubQuestionId: Int = 0
)
