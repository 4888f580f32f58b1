/*
 * A TextView fixed to the default bold typeface.
 */
package com.galnera.widget.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Title text of the scrip pages. The Source Han font file is not bundled, so the system bold face
 * stands in for it.
 */
class SourceHanTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Applied after the superclass constructor reads the XML attributes, so it overrides any font
     * or style given there.
     */
    init {
        typeface = Typeface.DEFAULT_BOLD
    }
}
