package com.galnera.widget.guide.small

/**
 * One guide page: [dotRes] is the step dot (-1 for none); [res] is a raw resource when [isRaw],
 * else a drawable.
 */
data class SmallGuideItem(val dotRes: Int, val res: Int, val isRaw: Boolean = false)
