package com.galnera.widget.util.apps

import java.io.File

/** One scanned app: its package, its names (first is the label to show) and its icon file. */
data class AppsScan(
    val packageName: String,
    val name: List<String>,
    val logoFile: File
)
