/*
 * Holds the room-type strings used to tell chat rooms apart. Each property is a getter that
 * returns a literal, and none gives the empty string.
 */
package com.mitafen.chat.fw.model

import androidx.annotation.Keep

@Keep
object HLChatRoomType {
    //空字符串
    val none
        get() = ""

    //简历优化
    val resume
        get() = "resume"

    //面试问答
    val boss
        get() = "boss"

    //JD优化
    val jd
        get() = "jd"

    // 新手引导
    val guide
        get() = "guide"

    //匹配度分析
    val match
        get() = "match"

    //工作哲理
    val philosophy
        get() = "philosophy"

    // 职场洞察
    val insight
        get() = "insight"

    // 辅助工具
    val tool
        get() = "tool"
}
