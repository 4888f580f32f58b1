/*
 * Search screen that shows one result fragment and turns typing into view-model searches. The text
 * watcher pushes every edit into a StateFlow. The observer debounces that flow, then either asks
 * the view model to clear results for empty text or runs a search and records an analytics event.
 */
package com.galnera.widget.activity.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.androidx.Analytics
import app.androidx.statusBar
import com.galnera.widget.R
import com.galnera.widget.activity.base.BaseActivity
import com.galnera.widget.activity.search.fragment.ThemeResultFragment
import com.galnera.widget.databinding.ActivityThemeSearchBinding
import com.galnera.widget.util.replaceFragment
import com.galnera.widget.util.simple.launchOnLifecycle
import com.widget.theme.app.ThemeViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce

class ThemeSearchActivity : BaseActivity<ActivityThemeSearchBinding, ThemeViewModel>() {
    override fun getViewId(): Int = R.layout.activity_theme_search

    override fun onBundle(bundle: Bundle) {}

    private val list = arrayListOf<ThemeResultFragment>(ThemeResultFragment())

    private val searchText = MutableStateFlow("")

    override fun init(savedInstanceState: Bundle?) {
        statusBar {
            immerse(this@ThemeSearchActivity, false)
        }
        // The only fragment in list is placed in the container at start.
        replaceFragment(list[0])
        binding {
            edSearch.requestFocus()
        }
    }

    override fun initListener() {
        binding {
            edSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) = Unit

                override fun onTextChanged(

                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                    // A null sequence becomes an empty string, which the observer treats as a
                    // request to clear results.
                    searchText.value = s?.toString().orEmpty()
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
            tvCancel.setOnClickListener {
                finishAfterTransition()
            }
        }
    }

    override fun observerUI() {
        launchOnLifecycle {
            // Emits a value only after 200 ms with no newer one, so typing "abc" quickly triggers
            // a single search for "abc"; StateFlow also skips repeats of the same text.
            searchText.debounce(200L).collect {
                if (it.isEmpty()) {
                    viewModel.clearResult.emit(true)
                } else {
                    viewModel.search(it)
                    //记录搜索事件
                    Analytics.track("search", value = it)
                }
            }
        }
    }
}
