package com.widget.theme.app

import java.io.File

/**
 * The unpacked preview and resource folders of one theme.
 */
data class ThemeResourcePack(val preview: File, val res: File)
