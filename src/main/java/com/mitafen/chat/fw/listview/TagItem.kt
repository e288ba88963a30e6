/*
 * Mutable pair of display text and an ARGB color int.
 */
package com.mitafen.chat.fw.listview

import androidx.annotation.ColorInt

class TagItem(
    var text: String,
    @ColorInt var color: Int
)
