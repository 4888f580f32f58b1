/*
 * Shows the local widgets of one type and binds the chosen one to a home-screen widget id.
 * newInstance packs the id and the type into the arguments, which are read lazily. onViewCreated
 * loads the list from the DAO. A tap saves a DesktopAppWidget row, redraws that widget through
 * CountDownWidgetProvider.update and finishes the host activity.
 */
package com.galnera.widget.appwidget.fragment

import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnera.widget.R
import com.galnera.widget.appwidget.activity.BaseWidgetSelectActivity
import com.galnera.widget.appwidget.db.appWidgetDb
import com.galnera.widget.appwidget.db.entity.DesktopAppWidget
import com.galnera.widget.appwidget.db.entity.MyLocalWidget
import com.galnera.widget.appwidget.provider.CountDownWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists the user's local widgets of one size; choosing one puts it on the home-screen widget
 * being configured and closes the page.
 */
class MyLocalWidgetFragment : Fragment(R.layout.fragment_my_local_widget) {

    /**
     * Lazy, since arguments are attached after construction and reading them in an initializer
     * would throw.
     */
    private val widgetType by lazy { requireArguments().getInt(KEY_WIDGET_TYPE) }
    /**
     * -1 when the arguments lack EXTRA_APPWIDGET_ID.
     */
    private val appWidgetId by lazy { requireArguments().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1) }
    private val adapter = LocalWidgetAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's root must itself be the RecyclerView, or this cast throws.
        val recyclerView = view as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> choose(adapter.getItem(position)) }
        // Tied to the view's lifecycle, so the query is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.setList(appWidgetDb().getAlbumWidgetDao().queryLocalWidgets(widgetType))
        }
    }

    private fun choose(widget: MyLocalWidget) {
        val context = requireContext().applicationContext
        // Runs in the fragment's scope rather than the view's, so saving and redrawing are not cut
        // off along with the view.
        lifecycleScope.launch {
            // The row must be saved before the redraw, because update reads the stored row for
            // this id.
            appWidgetDb().getAlbumWidgetDao().insertDesktopWidget(DesktopAppWidget().apply {
                appWidgetIds = appWidgetId
                localWidget = widget
                updateDateTime = System.currentTimeMillis()
            })
            withContext(Dispatchers.IO) {
                val manager = AppWidgetManager.getInstance(context)
                CountDownWidgetProvider.update(context, manager, intArrayOf(appWidgetId))
            }
            // Null-safe because the fragment may already be detached when the coroutine resumes.
            activity?.finishAfterTransition()
        }
    }

    private class LocalWidgetAdapter :
        BaseQuickAdapter<MyLocalWidget, BaseViewHolder>(R.layout.item_my_local_widget) {
        override fun convert(holder: BaseViewHolder, item: MyLocalWidget) {
            holder.setText(R.id.tvWidgetName, item.widgetName)
        }
    }

    companion object {
        private const val KEY_WIDGET_TYPE = "widgetType"

        fun newInstance(widgetType: Int, appWidgetId: Int): Fragment {
            return MyLocalWidgetFragment().apply {
                arguments = BaseWidgetSelectActivity.createArguments(appWidgetId).apply {
                    putInt(KEY_WIDGET_TYPE, widgetType)
                }
            }
        }
    }
}
