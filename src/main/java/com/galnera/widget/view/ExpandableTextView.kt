/*
 * A vertical LinearLayout holding a body TextView and a toggle TextView. setText and toggle only
 * set the relayout flag and request layout. The next onMeasure then measures the full text once;
 * if it runs past maxCollapsedLines, it clamps the text when collapsed and shows the toggle. The
 * collapsed flag for each position lives in the caller's SparseBooleanArray, so a recycled view
 * restores each row's state.
 */
package com.galnera.widget.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galnera.widget.R

/**
 * Text that shows at most [maxCollapsedLines] lines with an expand/collapse toggle under it when it
 * is longer. Each list position keeps its own state in the array given to setText.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    val textView = TextView(context)
    val toggleView = TextView(context)
    var maxCollapsedLines = 3
    var isCollapsed = true
        private set
    /**
     * Stays true only until the first measure after setText or toggle; every other measure skips
     * the two-pass work.
     */
    private var relayout = false
    private var collapsedStates: SparseBooleanArray? = null
    private var position = 0

    init {
        orientation = VERTICAL
        textView.setTextColor(ContextCompat.getColor(context, R.color.history_text))
        textView.textSize = 14f
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        toggleView.setTextColor(ContextCompat.getColor(context, R.color.history_toggle))
        toggleView.textSize = 13f
        toggleView.visibility = GONE
        addView(toggleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        toggleView.setOnClickListener { toggle() }
    }

    val text: CharSequence get() = textView.text

    fun setText(text: CharSequence?, collapsedStates: SparseBooleanArray, position: Int) {
        this.collapsedStates = collapsedStates
        this.position = position
        // A position that was never toggled starts collapsed.
        isCollapsed = collapsedStates.get(position, true)
        relayout = true
        textView.text = text
        requestLayout()
    }

    fun toggle() {
        isCollapsed = !isCollapsed
        // Before setText has supplied an array, the new state is not stored anywhere.
        collapsedStates?.put(position, isCollapsed)
        relayout = true
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!relayout) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        relayout = false
        // Measures the whole text first to learn whether it needs the toggle at all.
        toggleView.visibility = GONE
        textView.maxLines = Int.MAX_VALUE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Short text stays whole with no toggle. With maxCollapsedLines 3, a 2-line text returns
        // here, while a collapsed 5-line text is cut to 3 lines and shows the expand label.
        if (textView.lineCount <= maxCollapsedLines) return
        if (isCollapsed) textView.maxLines = maxCollapsedLines
        toggleView.setText(if (isCollapsed) R.string.history_expand else R.string.history_collapse)
        toggleView.visibility = VISIBLE
        // Measures again because the clamp and the visible toggle change the height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
