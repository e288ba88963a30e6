package com.mitafen.chat.fw.listview

import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider

/**
 * Open with no overrides, so subclasses override only the boundary checks they need and inherit
 * the rest from SimpleBoundaryDecider.
 */
open class ScrollBoundaryDeciderAdapter : SimpleBoundaryDecider()
