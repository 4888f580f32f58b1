/*
 * A TextView that always renders in the system serif family's italic style.
 */
package com.galnera.widget.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Script-style text. The Snell Roundhand font file is not bundled, so the system italic serif
 * face stands in for it.
 */
class SnellRoundHandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Set after the superclass constructor has run, so it replaces any typeface or text style
     * given in XML.
     */
    init {
        typeface = Typeface.create(Typeface.SERIF, Typeface.ITALIC)
    }
}
