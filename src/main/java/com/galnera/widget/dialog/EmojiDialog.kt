/*
 * Shows a bottom sheet of emoji grouped into tabs. An outer ViewPager2 has one page per
 * EmojiGroup, and each page holds a five-column grid of that group's drawables. TabLayoutMediator
 * gives the tab strip one custom tab per page, titled from the same groups list, so tab and page
 * counts always agree. The groups come only from newInstance, and the click listener must be set
 * through setOnItemClick before a tap can be reported. A tap reports the page index captured when
 * the page was bound, together with the icon's current position in that grid.
 */
package com.galnera.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galnera.widget.databinding.DialogEmojiBinding
import com.galnera.widget.databinding.ItemEmojiBinding
import com.galnera.widget.databinding.ItemPagerEmojiBinding
import com.galnera.widget.databinding.TabEmojiBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Status emoji picker: one tab and pager page per group, a grid of icons on each page. A tap
 * reports (page, item) to the listener set with [setOnItemClick].
 */
class EmojiDialog : BottomSheetDialogFragment() {

    /** One tab of emoji: its title and the drawable ids of its icons. */
    data class EmojiGroup(val title: String, val icons: List<Int>)

    /**
     * Both the pager's item count and the tab titles read this list. Page i and tab i therefore
     * always show groups[i].
     */
    private val groups = ArrayList<EmojiGroup>()
    /**
     * Null until setOnItemClick is called; taps before then are ignored by the safe call.
     */
    private var onItemClick: ((pagerPosition: Int, itemPosition: Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogEmojiBinding.inflate(inflater, container, false)
        binding.viewPager2.adapter = PagerAdapter()
        // After attach, the mediator asks for one tab per pager item and fills each with a custom
        // view. For example, with three groups, tab 2 shows groups[2].title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            val tabBinding = TabEmojiBinding.inflate(inflater)
            tabBinding.tab.text = groups[position].title
            tab.customView = tabBinding.root
        }.attach()
        return binding.root
    }

    fun setOnItemClick(listener: (pagerPosition: Int, itemPosition: Int) -> Unit) {
        onItemClick = listener
    }

    private class Holder<B : ViewBinding>(val binding: B) :
        RecyclerView.ViewHolder(binding.root)

    private inner class PagerAdapter : RecyclerView.Adapter<Holder<ItemPagerEmojiBinding>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<ItemPagerEmojiBinding> {
            val binding = ItemPagerEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The layout manager is set once per page view. Rebinding only swaps the adapter, so a
            // recycled page keeps its five-column grid.
            binding.recyclerView.layoutManager = GridLayoutManager(parent.context, SPAN_COUNT)
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: Holder<ItemPagerEmojiBinding>, position: Int) {
            // Every bind creates a new IconAdapter, so a recycled page view takes on the icons and
            // page index of its new position. For example, binding position 2 shows
            // groups[2].icons, and its taps report page 2.
            holder.binding.recyclerView.adapter = IconAdapter(position, groups[position].icons)
        }

        override fun getItemCount(): Int = groups.size
    }

    private inner class IconAdapter(private val page: Int, private val icons: List<Int>) :
        RecyclerView.Adapter<Holder<ItemEmojiBinding>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<ItemEmojiBinding> =
            Holder(ItemEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder<ItemEmojiBinding>, position: Int) {
            holder.binding.iv.setImageResource(icons[position])
            holder.binding.root.setOnClickListener {
                // The position is read when the tap happens, not captured at bind time, so it
                // reflects the item's current place. It is RecyclerView.NO_POSITION (-1) if the
                // holder is no longer bound to the adapter.
                onItemClick?.invoke(page, holder.bindingAdapterPosition)
            }
        }

        override fun getItemCount(): Int = icons.size
    }

    companion object {
        /**
         * Number of columns in each page's emoji grid.
         */
        private const val SPAN_COUNT = 5

        /**
         * The groups are copied into the dialog's own list, so adding to the argument list later
         * does not change the tabs.
         */
        fun newInstance(list: ArrayList<EmojiGroup>): EmojiDialog {
            val dialog = EmojiDialog()
            dialog.groups.addAll(list)
            return dialog
        }
    }
}
