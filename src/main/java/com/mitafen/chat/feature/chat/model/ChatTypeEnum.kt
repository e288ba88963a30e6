/*
 * chatType strings that ChatMsg.of matches to pick which card to build.
 */
package com.mitafen.chat.feature.chat.model

object ChatTypeEnum {
    const val text = "text"
    const val uploadResume = "uploadResume"
    const val uploadJd = "uploadJd"
    const val file = "file"
    const val url = "url"
}
