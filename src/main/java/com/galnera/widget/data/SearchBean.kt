package com.galnera.widget.data

import com.widget.theme.app.viewdata.ThemeData

/**
 * A searchable theme with its name in pinyin (lower case, no spaces).
 */
data class SearchBean(val origin: ThemeData, val pinyin: String)
