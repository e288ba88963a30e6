/*
 * Picks a window's handle. A null category gives none. A non-null session always gives
 * ChatSessionHandle, whatever the type. Otherwise the category type selects the resume, JD or
 * match handle, with OtherChatTypeHandle as fallback.
 */
package com.mitafen.chat.feature.chat.ui

import com.mitafen.chat.fw.model.HLChatRoomType
import com.mitafen.chat.fw.model.result.Category
import com.mitafen.chat.fw.model.result.Session

object ChatTypeHandleFactory {
    fun createChatTypeHandle(fragment: IMFragment, category: Category?, session: Session?): IChatTypeHandle? {

        if (category != null)
            return if (session != null) {
                ChatSessionHandle(fragment, category, session)
            } else when (category.type) {
                HLChatRoomType.resume -> ResumeChatTypeHandle(fragment, category)
                HLChatRoomType.jd -> JdChatTypeHandle(fragment, category)
                HLChatRoomType.match -> MatchChatTypeHandle(fragment, category)
                else -> OtherChatTypeHandle(fragment, category)
            }
        else
            return null
    }
}
