/*
 * Backs the theme screen: refreshTheme watches the repository's theme URL, loads the theme list
 * and turns it into ordered category sections through themeSort. The sections, or an error, are
 * published on a flow that replays its latest value. Search, paper-code lookup and the home widget
 * query are separate paths with their own flows. prepareThemeResource pairs a theme's resource and
 * preview archives into one ThemeResourcePack.
 */
package com.widget.theme.app

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.androidx.ThemeEntity
import app.androidx.prepareZip
import app.androidx.toArtistData
import app.androidx.toThemeData
import com.galnera.widget.activity.search.SearchRepository
import com.galnera.widget.appwidget.WidgetRepository
import com.galnera.widget.appwidget.bean.Paper
import com.galnera.widget.appwidget.db.appWidgetDb
import com.galnera.widget.appwidget.db.entity.AppWidgetBean
import com.galnera.widget.data.CallResult
import com.galnera.widget.data.ErrorAndThrow
import com.galnera.widget.data.Success
import com.galnera.widget.util.logger.Logger
import com.widget.theme.app.viewdata.ThemeData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ThemeViewModel(application: Application) :
    AndroidViewModel(application) {
    companion object {
        const val PAGE = "theme_page"
        const val TAG = "ThemeViewModel"

        /**
         * Wraps the failure as ErrorAndThrow so collectors get it as a value, not as a thrown
         * exception.
         */
        private fun onThemesError(self: ThemeViewModel, e: Throwable) {
            self.themeBySortFlow.tryEmit(ErrorAndThrow(e))
        }

        private fun fetchThemes(url: String): Observable<List<ThemeEntity>> {
            Logger.log(TAG, "themePage : url:$url")
            return ThemeRepository.loadThemes(url)
        }

        /**
         * Runs themeSort inside the Rx chain, then publishes the sections as Success.
         */
        private fun onThemesLoaded(self: ThemeViewModel, entities: List<ThemeEntity>) {
            val themeBySort = self.themeSort(entities)
            self.themeBySortFlow.tryEmit(Success.new(themeBySort, "", ""))
        }

    }

    /**
     * Created on the first getPaperCode call.
     */
    private val widgetRepository by lazy { WidgetRepository(this) }

    /**
     * Has no replay, so a result emitted while nothing collects is dropped.
     */
    val getPaperCodeCallback =
        MutableSharedFlow<CallResult<Paper.PaperCode>>()

    /**
     * 搜索结果
     */
    val searchResult =
        MutableSharedFlow<List<ThemeData>>()

    val clearResult = MutableSharedFlow<Boolean>()


    /**
     * Opened on the first queryHomeWidgetList call.
     */
    private val dao by lazy {
        appWidgetDb().getAlbumWidgetDao()
    }

    /**
     * Replay of one lets a screen that starts collecting after a load still receive the latest
     * sections or error.
     */
    private val themeBySortFlow =
        MutableSharedFlow<CallResult<List<Pair<String?, List<ThemeData>>>>>(replay = 1)

    /** The running theme-list chain; a new refresh or clearing the ViewModel disposes it. */
    private var themeDisposable: Disposable? = null

    /**
     * The result arrives on getPaperCodeCallback, not as a return value.
     */
    fun getPaperCode() {
        widgetRepository.fetchPaperCode(getPaperCodeCallback)
    }

    fun getThemeBySort(): MutableSharedFlow<CallResult<List<Pair<String?, List<ThemeData>>>>> {
        return themeBySortFlow
    }

    /**
     * checkNotNull throws IllegalStateException if res or previewRes is null, so callers must pass
     * themes that have both.
     */
    fun prepareThemeResource(themeData: ThemeData): Observable<ThemeResourcePack> {
        val resZip = prepareZip(themeData, checkNotNull(themeData.res), "resource.zip", "resource")
        val previewZip = prepareZip(themeData, checkNotNull(themeData.previewRes), "preview.zip", "preview")
        // zip emits once both files are ready, passing them in (resZip, previewZip) order, which is (res,
        // preview).
        return Observable.zip(resZip, previewZip, ThemeResourceZipper())
    }


    /**
     * Sorting by sortKey before groupBy keeps each section in sortKey order, because groupBy
     * preserves encounter order. Sections are then ordered by categorySort.
     */
    fun themeSort(entities: List<ThemeEntity>): List<Pair<String?, List<ThemeData>>> {

        val themeDataList = entities.map {
            val themeData = it.toThemeData()
            // getArtist may return null, which leaves artistData null.
            themeData.artistData = ThemeRepository.getArtist(themeData.artistId)?.toArtistData()
            themeData
        }


        /**
         * 按分类拆分
         */
        val sorted = themeDataList.asSequence()
            .sortedWith(SortKeyComparator())
            .groupBy {
                // A null category becomes its own section with a null title.
                it.category
            }.toList().sortedWith(CategorySortComparator()).toMutableList()
        /**
         * 在前面插入一个热门
         */
        val hot = themeDataList.filter {
            // Only the exact string "1" marks a hot theme; hot themes also stay in their category
            // sections.
            it.isHot == "1"
        }
            .sortedWith(HotSortComparator())
            .toList()
        // Example: C is hot in category x, and x=[C,A], y=[B]. The result is [热门=[C], then x and y
        // by categorySort]. With no hot theme, the list starts at the first category.
        if (hot.isNotEmpty()) {
            sorted.add(0, Pair("热门", hot))
        }


        return sorted
    }

    fun queryHomeWidgetList(): Flow<List<AppWidgetBean>> {
        return dao.queryHomeWidgets()

    }

    fun refreshTheme() {
        // distinctUntilChanged skips reloading when the same URL arrives twice in a row. After an
        // error the chain ends and later updates are not observed. The error has reached the screen
        // through doOnError, so its consumer has nothing left to do.
        themeDisposable?.dispose()
        // Each distinct URL is fetched through fetchThemes, and every list it emits is published
        // as sections.
        themeDisposable = ThemeRepository.observeThemeUpdates(6551)
            .distinctUntilChanged()
            .flatMap {
                fetchThemes(it)
            }
            .doOnNext {
                onThemesLoaded(this, it)
            }
            .doOnError {
                onThemesError(this, it)
            }
            .subscribe({}, {})
    }

    fun search(keyWord: String) {
        viewModelScope.launch {
            // Runs in viewModelScope, so clearing the ViewModel cancels it. Each hit is mapped to
            // its origin ThemeData.
            val results = SearchRepository.search(keyWord)
                .map {
                    it.origin
                }
                .toMutableList()
            // Has no buffer, so emit waits for current collectors and drops the list if there are
            // none.
            searchResult.emit(results)
        }
    }

    /**
     * Ends the theme chain so it stops publishing into this ViewModel's flow.
     */
    override fun onCleared() {
        super.onCleared()
        themeDisposable?.dispose()
    }

}
