package com.mitafen.chat.feature.home.model

import com.mitafen.chat.fw.model.result.Category

/**
 * One card on the home page: the group's title and its categories.
 */
class HomeGroupItem(
    val groupTitle: String?,
    val list: List<Category>
)
