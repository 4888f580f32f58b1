/*
 * Types each scrip tile for BaseMultiItemQuickAdapter, which picks a layout by itemType; path
 * defaults to null for tiles that need none.
 */
package com.galnera.widget.activity.scrip

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One tile of the scrip picture list: [itemType] 0 = add picture, 1 = picture at [path],
 * 2 = camera.
 */
data class ScripBgBean(override val itemType: Int, val path: String? = null) : MultiItemEntity {
    companion object {
        const val TYPE_ADD = 0
        const val TYPE_IMAGE = 1
        const val TYPE_CAMERA = 2
    }
}
