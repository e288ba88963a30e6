/*
 * Wraps one immutable text string; @Keep keeps the class and its field name through code
 * shrinking.
 */
package com.mitafen.chat.fw.model.result

import androidx.annotation.Keep

@Keep
data class UploadDetailText(
    val text: String
)
