/*
 * A bottom sheet that lists friends with a tick mark and returns the ticked ones. newInstance and
 * update fill the friends list, and refresh, which onCreateView also calls, pushes that list into
 * the adapter and toggles the empty label. Tapping a row flips the isCheck flag on that
 * Paper.FriendList object and redraws only that row. Confirm then filters friends by the same
 * flags, which works because the adapter rows and the friends list refer to the same objects.
 */
package com.galnera.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnera.widget.R
import com.galnera.widget.appwidget.bean.Paper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lets the user tick the friends a paper goes to. Ticks change the friend objects themselves;
 * confirm hands the ticked ones to the confirm listener and closes.
 */
class SendScripDialog : BottomSheetDialogFragment() {

    /**
     * The source list for both the adapter and the confirm filter. Only update changes its
     * contents.
     */
    private val friends = ArrayList<Paper.FriendList>()
    private var onConfirm: ((List<Paper.FriendList>?) -> Unit)? = null
    /**
     * Created with the fragment rather than in onCreateView, so refresh can run before the view
     * exists, as when update is followed by refresh.
     */
    private val adapter = FriendAdapter()
    /**
     * Null until onCreateView runs; refresh skips the label while it is null.
     */
    private var tvEmpty: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_send_scrip, container, false)
        tvEmpty = root.findViewById(R.id.tvEmpty)
        val rvFriends = root.findViewById<RecyclerView>(R.id.rvFriends)!!
        rvFriends.layoutManager = LinearLayoutManager(requireContext())
        rvFriends.adapter = adapter
        // A tap changes the friend object itself, so its new isCheck value is seen by the confirm
        // filter without copying anything back.
        adapter.setOnItemClickListener { _, _, position ->
            val friend = adapter.getItem(position)
            friend.setCheck(!friend.isCheck)
            adapter.notifyItemChanged(position)
        }
        root.findViewById<TextView>(R.id.tvConfirm)!!.setOnClickListener {
            // Always passes a non-null list, and an empty one when nothing is ticked, even though
            // the listener type allows null. dismiss runs after the listener returns.
            onConfirm?.invoke(friends.filter { it.isCheck })
            dismiss()
        }
        refresh()
        return root
    }

    fun setOnConfirmListener(listener: (List<Paper.FriendList>?) -> Unit) {
        onConfirm = listener
    }

    /**
     * Only replaces the contents of friends; the adapter and empty label keep their old state
     * until refresh is called. A null list leaves friends empty.
     */
    fun update(list: List<Paper.FriendList>?) {
        friends.clear()
        if (list != null) friends.addAll(list)
    }

    /**
     * Shows tvEmpty only for an empty friends list. For example, update(null) followed by refresh
     * shows the label with no rows.
     */
    fun refresh() {
        adapter.setList(friends)
        tvEmpty?.visibility = if (friends.isEmpty()) View.VISIBLE else View.GONE
    }

    private class FriendAdapter : BaseQuickAdapter<Paper.FriendList, BaseViewHolder>(R.layout.item_send_friend) {
        override fun convert(holder: BaseViewHolder, item: Paper.FriendList) {
            holder.setText(R.id.tvName, item.nickName)
            // Row visibility follows isCheck on every bind, which is why the click handler can
            // just flip the flag and notify that row.
            holder.setVisible(R.id.vCheck, item.isCheck)
        }
    }

    companion object {
        /**
         * update runs before the view exists, so the first onCreateView's refresh shows this list.
         */
        fun newInstance(list: MutableList<Paper.FriendList>): SendScripDialog {
            val dialog = SendScripDialog()
            dialog.update(list)
            return dialog
        }
    }
}
