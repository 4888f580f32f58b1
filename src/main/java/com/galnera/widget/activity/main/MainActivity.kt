/*
 * Home screen driven by ThemeViewModel: it shows theme sections, a catalogue of widgets grouped by
 * category, and entries to search and the scrip page. Tapping a theme downloads its resources
 * through Rx. Tapping a catalogue widget saves a copy of it as the user's own widget in the
 * database. Theme results also refresh the search source list.
 */
package com.galnera.widget.activity.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.androidx.AppLaunchState
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.galnera.widget.R
import com.galnera.widget.activity.base.BaseActivity
import com.galnera.widget.activity.main.adapter.WidgetCategoryAdapter
import com.galnera.widget.activity.scrip.ScripActivity
import com.galnera.widget.activity.search.SearchRepository
import com.galnera.widget.activity.search.ThemeSearchActivity
import com.galnera.widget.appwidget.bean.LocalConfigWrapper
import com.galnera.widget.appwidget.db.appWidgetDb
import com.galnera.widget.appwidget.db.entity.AppWidgetBean
import com.galnera.widget.appwidget.db.entity.MyLocalWidget
import com.galnera.widget.data.CallResult
import com.galnera.widget.data.ErrorAndThrow
import com.galnera.widget.data.Success
import com.galnera.widget.databinding.ActivityMainBinding
import com.galnera.widget.util.logger.Logger
import com.galnera.widget.util.simple.launchOnLifecycle
import com.galnera.widget.util.toast
import com.widget.theme.app.ThemeViewModel
import com.widget.theme.app.viewdata.ThemeData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The home screen: the theme sections ("热门" first, then the categories), the widget catalogue, and
 * the search and scrip entries.
 */
class MainActivity : BaseActivity<ActivityMainBinding, ThemeViewModel>() {

    /**
     * Lazy, so Glide is bound to this activity only when the first theme section needs it.
     */
    private val glide by lazy { Glide.with(this) }

    /**
     * Holds the theme downloads so that onDestroy can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Latest list from the widget flow; onItemClick looks names up here, so it stays empty until
     * the first emission.
     */
    private var widgets: List<AppWidgetBean> = emptyList()

    /**
     * Its click callback passes only a widget name, which onItemClick resolves against widgets.
     */
    val widgetCategoryAdapter by lazy { WidgetCategoryAdapter(this) { onItemClick(it) } }

    override fun getViewId(): Int = R.layout.activity_main

    override fun onBundle(bundle: Bundle) {}

    override fun init(savedInstanceState: Bundle?) {
        // Paired with setMainStarted(false) in onDestroy.
        AppLaunchState.setMainStarted(true)
        binding {
            rvWidgets.layoutManager = LinearLayoutManager(this@MainActivity)
            rvWidgets.adapter = widgetCategoryAdapter
        }
        // Called from init, which BaseActivity runs before observerUI, so the flows below start
        // being collected after this request.
        viewModel.refreshTheme()
    }

    override fun initListener() {
        binding {
            tvSearch.setOnClickListener {
                startActivity(Intent(this@MainActivity, ThemeSearchActivity::class.java))
            }
            tvScrip.setOnClickListener {
                startActivity(ScripActivity.newIntent(this@MainActivity))
            }
        }
    }

    override fun observerUI() {
        // Two separate launches, because collect suspends for as long as its flow runs; in one
        // coroutine the second collect would wait for the first to end.
        launchOnLifecycle {
            viewModel.getThemeBySort().collect { showThemes(it) }
        }
        launchOnLifecycle {
            viewModel.queryHomeWidgetList().collect { list ->
                widgets = list
                // groupBy keeps categories in order of first appearance and gives one (category,
                // widgets) pair per row.
                widgetCategoryAdapter.setList(list.groupBy { it.category }.toList())
            }
        }
    }

    private fun showThemes(result: CallResult<List<Pair<String?, List<ThemeData>>>>) {
        binding {
            // An error hides the sections and shows the error view; the old sections stay in the
            // layout, just hidden.
            if (result is ErrorAndThrow) {
                Logger.log(TAG, "themes failed: ${result.exception}")
                vMainError.root.visibility = View.VISIBLE
                llThemes.visibility = View.GONE
                return@binding
            }
            // Any other result kind, or a Success with null data, leaves the screen as it is.
            if (result !is Success) return@binding
            val groups = result.data ?: return@binding
            vMainError.root.visibility = View.GONE
            llThemes.visibility = View.VISIBLE
            // Cleared so that each emission rebuilds the sections instead of adding to them.
            llThemes.removeAllViews()
            groups.forEach { (title, themes) ->
                val section = LayoutInflater.from(this@MainActivity)
                    .inflate(R.layout.item_widget_category, llThemes, false)
                section.findViewById<TextView>(R.id.tv_category_title)!!.text = title
                // Each section has its own adapter, so a click position is read from that
                // section's list.
                val adapter = ThemeAdapter(glide)
                adapter.setOnItemClickListener { _, _, position -> prepareTheme(adapter.getItem(position)) }
                section.findViewById<RecyclerView>(R.id.rv_widget_preview)!!.also {
                    it.layoutManager = LinearLayoutManager(this@MainActivity, RecyclerView.HORIZONTAL, false)
                    it.adapter = adapter
                }
                adapter.setList(themes)
                llThemes.addView(section)
            }
            // The hot group repeats themes of the categories; search keeps one entry each.
            SearchRepository.updateSourceList(groups.flatMap { it.second }.distinct())
        }
    }

    /**
     * Downloads and unpacks the theme's preview and resources; a theme without them fails like a
     * download error.
     */
    fun prepareTheme(theme: ThemeData) {
        // defer calls prepareThemeResource only at subscription, which subscribeOn moves to the io
        // scheduler; results come back on the main thread.
        disposables.add(
            Observable.defer { viewModel.prepareThemeResource(theme) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.log(TAG, "theme ${theme.name} ready: ${it.res}")
                    toast(getString(R.string.home_theme_ready))
                }, {
                    Logger.log(TAG, "theme ${theme.name} failed: $it")
                    toast(getString(R.string.net_error))
                })
        )
    }

    /**
     * A catalogue widget was chosen: it is added to the user's own widgets (MyLocalWidget), from
     * which the widget configure page lets the user place it.
     */
    fun onItemClick(widgetName: String) {
        Logger.log(TAG, "onItemClick $widgetName")
        // No match, or a tap before the list arrives, returns silently; with duplicate names the
        // first entry wins.
        val bean = widgets.firstOrNull { it.widgetName == widgetName } ?: return
        val widget = MyLocalWidget().apply {
            this.widgetName = bean.widgetName
            widgetList = bean.widgetList
            widgetType = bean.widgetSize
            backgroundPath = bean.widgetBackgroundPath
            // Each new widget starts from a default LocalConfigWrapper, stored as JSON text.
            widgetConfig = JSON.toJSONString(LocalConfigWrapper())
        }
        launchOnLifecycle {
            // The insert runs on the IO dispatcher; the toast shows only after it returns, and an
            // insert that throws skips the toast.
            withContext(Dispatchers.IO) { appWidgetDb().getAlbumWidgetDao().insertLocalWidget(widget) }
            toast(getString(R.string.home_widget_added))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops delivery of pending download results, so no toast targets a destroyed
        // activity.
        disposables.dispose()
        AppLaunchState.setMainStarted(false)
    }

    companion object {
        const val TAG = "MainActivity"

        /**
         * Puts in no extras, so BaseActivity won't call onBundle.
         */
        fun newIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
    }
}
