package com.mitafen.chat.fw.model.result

import androidx.annotation.Keep

/**
 * One page of sessions; pageNum starts at 0 and nextPage equals pages after the last page.
 */
@Keep
data class SessionListResult(
    val pageNum: Int,
    val pages: Int,
    val nextPage: Int,
    val list: List<Session>
)
