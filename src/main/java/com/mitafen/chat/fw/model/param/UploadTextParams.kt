/*
 * Mutable nullable inputs with no defaults, so callers must pass all four arguments.
 */
package com.mitafen.chat.fw.model.param

import androidx.annotation.Keep

@Keep
data class UploadTextParams(
    var text: String?,
    var type: String?,
    var title: String?,
    var currentSessionId: Int?
)
