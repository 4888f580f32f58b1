/*
 * Shows theme search results in a two-column grid. It shares the activity's ThemeViewModel with
 * the search screen, so results reach it without arguments.
 */
package com.galnera.widget.activity.search.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galnera.widget.R
import com.galnera.widget.activity.main.ThemeAdapter
import com.galnera.widget.util.simple.launchOnLifecycle
import com.widget.theme.app.ThemeViewModel

/**
 * Shows the themes found by the search screen's ThemeViewModel; a clear request empties the list.
 */
class ThemeResultFragment : Fragment(R.layout.fragment_theme_result) {

    private val viewModel by activityViewModels<ThemeViewModel>()

    val adapter by lazy { ThemeAdapter(Glide.with(this)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as RecyclerView).also {
            it.layoutManager = GridLayoutManager(requireContext(), 2)
            it.adapter = adapter
        }
        // Each flow is collected in its own coroutine because collect suspends, so a second
        // collect in the same block would never start.
        viewLifecycleOwner.launchOnLifecycle {
            viewModel.searchResult.collect { adapter.setList(it) }
        }
        viewLifecycleOwner.launchOnLifecycle {
            viewModel.clearResult.collect { adapter.setList(null) }
        }
    }
}
