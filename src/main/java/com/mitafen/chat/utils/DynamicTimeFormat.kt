package com.mitafen.chat.utils

import java.text.FieldPosition
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Chat time label: only the time for a moment of today, the date and time for any other day.
 */
class DynamicTimeFormat : SimpleDateFormat("MM-dd HH:mm") {

    override fun format(date: Date, toAppendTo: StringBuffer, pos: FieldPosition): StringBuffer {
        val day = SimpleDateFormat("yyyyMMdd")
        // The pattern is changed on this instance on every call. "yyyyMMdd" makes the same date of
        // another year count as another day.
        applyPattern(if (day.format(date) == day.format(Date())) "HH:mm" else "MM-dd HH:mm")
        return super.format(date, toAppendTo, pos)
    }
}
