/*
 * Binds ScripBgBean tiles by item type. The add and camera tiles share one layout and differ only
 * in the icon and text set in convert, while picture tiles load their file and may carry a delete
 * button.
 */
package com.galnera.widget.activity.scrip

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnera.widget.R
import java.io.File

/**
 * The camera tile, the add tile and the chosen pictures of the scrip page. When [editable], each
 * picture has a delete button that reports its adapter position and item to [onDelete].
 */
class ScripBgAdapter(
    private val editable: Boolean,
    private val onDelete: (position: Int, item: ScripBgBean) -> Unit
) : BaseMultiItemQuickAdapter<ScripBgBean, BaseViewHolder>() {

    init {
        addItemType(ScripBgBean.TYPE_ADD, R.layout.item_scrip_bg_action)
        addItemType(ScripBgBean.TYPE_CAMERA, R.layout.item_scrip_bg_action)
        addItemType(ScripBgBean.TYPE_IMAGE, R.layout.item_scrip_bg_image)
    }

    override fun convert(holder: BaseViewHolder, item: ScripBgBean) {
        when (item.itemType) {
            ScripBgBean.TYPE_CAMERA -> holder.setImageResource(R.id.ivTile, R.drawable.ic_scrip_camera)
                .setText(R.id.tvTile, R.string.camera_title)
            ScripBgBean.TYPE_ADD -> holder.setImageResource(R.id.ivTile, R.drawable.ic_scrip_add)
                .setText(R.id.tvTile, R.string.scrip_add_picture)
            else -> {
                val iv = holder.getView<ImageView>(R.id.ivTile)
                if (item.path != null) {
                    Glide.with(iv).load(File(item.path)).into(iv)
                }
                holder.setGone(R.id.ivDelete, !editable)
                holder.getView<ImageView>(R.id.ivDelete).setOnClickListener {
                    // Position and item are read from the adapter's current data at click time, so
                    // a tap made after earlier deletions still reports the right tile; NO_POSITION
                    // (-1) or a stale index past the end is dropped. The position is an adapter
                    // position, so the camera and add tiles count in it.
                    val position = holder.bindingAdapterPosition
                    if (position >= 0 && position < data.size) {
                        onDelete(position, data[position])
                    }
                }
            }
        }
    }
}
