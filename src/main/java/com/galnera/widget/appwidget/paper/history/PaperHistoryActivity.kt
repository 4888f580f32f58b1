/*
 * Pages through the sent-paper history with two callback objects that share one adapter.
 * refreshCallback replaces the list and drives the swipe spinner, while loadMoreCallback appends
 * and drives the adapter's footer state. nextState turns each page and the server total into
 * success or end. The empty view switches between a no-data message and a failure message, and the
 * grid toggle swaps layout managers without reloading.
 */
package com.galnera.widget.appwidget.paper.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.androidx.PaperHistory
import com.galnera.widget.R
import com.galnera.widget.activity.base.BaseActivity
import com.galnera.widget.databinding.ActivityPaperHistoryBinding
import com.galnera.widget.util.toast

/**
 * The papers the user has sent, newest first: opens on the first page, pull to refresh, more
 * pages at the end of the list, and the empty view when there is nothing to show.
 */
class PaperHistoryActivity : BaseActivity<ActivityPaperHistoryBinding, PaperHistoryViewModel>() {
    /**
     * Assigned in init, before any callback can touch it.
     */
    lateinit var adapter: PaperHistoryAdapter
    private var isGrid = false

    override fun getViewId(): Int = R.layout.activity_paper_history

    override fun onBundle(bundle: Bundle) {}

    override fun init(savedInstanceState: Bundle?) {
        // The lambda lets the adapter show the empty view itself.
        adapter = PaperHistoryAdapter(this) { showEmpty(R.string.history_empty) }
        adapter.setLoadMoreListener { viewModel.loadHistory(loadMoreCallback) }
        binding {
            contentRecycler.layoutManager = LinearLayoutManager(this@PaperHistoryActivity)
            contentRecycler.adapter = adapter
        }
        // The first page loads through the refresh path, so the spinner shows while it loads.
        viewModel.refreshHistory(refreshCallback)
    }

    override fun initListener() {
        binding {
            icBack.setOnClickListener { finish() }
            swipeRefresh.setOnRefreshListener { viewModel.refreshHistory(refreshCallback) }
            replaceGrid.setOnClickListener {
                isGrid = !isGrid
                // The wrapper reads the layout manager when attached, so the adapter is set again.
                contentRecycler.layoutManager = if (isGrid) GridLayoutManager(this@PaperHistoryActivity, 2)
                else LinearLayoutManager(this@PaperHistoryActivity)
                contentRecycler.adapter = adapter
            }
        }
    }

    private val refreshCallback = object : PaperHistoryViewModel.HistoryCallback {
        override fun onLoading() {
            binding.swipeRefresh.isRefreshing = true
        }

        override fun onResult(data: List<PaperHistory>?, total: Int) {
            binding.swipeRefresh.isRefreshing = false
            // A null page is treated as empty and replaces whatever was listed.
            adapter.items = data.orEmpty().toMutableList()
            adapter.setLoadState(nextState(data, total))
            if (adapter.items.isEmpty()) showEmpty(R.string.history_empty) else hideEmpty()
        }

        override fun onError(e: Throwable) {
            binding.swipeRefresh.isRefreshing = false
            // With nothing listed, the failure shows in the empty view; when rows are already
            // shown, they stay and only a toast appears.
            if (adapter.items.isEmpty()) showEmpty(R.string.history_load_failed) else toast(getString(R.string.net_error))
        }
    }

    private val loadMoreCallback = object : PaperHistoryViewModel.HistoryCallback {
        // Shows the footer progress while the next page loads.
        override fun onLoading() = adapter.setLoadState(adapter.stateProgress)

        override fun onResult(data: List<PaperHistory>?, total: Int) {
            adapter.addAll(data.orEmpty())
            // nextState compares the count after appending with total. With a total of 25,
            // reaching 20 items leaves more to load, reaching 25 ends the list, and an empty page
            // ends it at once.
            adapter.setLoadState(nextState(data, total))
        }

        // A failed page only marks the footer; the loaded rows stay.
        override fun onError(e: Throwable) = adapter.setLoadState(adapter.stateFailed)
    }

    // total is the number of papers in the whole history.
    private fun nextState(data: List<PaperHistory>?, total: Int): Int =
        if (data.isNullOrEmpty() || adapter.items.size >= total) adapter.stateEnd else adapter.stateSuccess

    private fun showEmpty(textRes: Int) {
        binding.vMainError.tvErrorTip.setText(textRes)
        binding.vMainError.root.visibility = View.VISIBLE
    }

    private fun hideEmpty() {
        binding.vMainError.root.visibility = View.GONE
    }

    /**
     * Pending requests are cancelled before the adapter is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.cancelRequests()
        adapter.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PaperHistoryActivity::class.java))
        }
    }
}
