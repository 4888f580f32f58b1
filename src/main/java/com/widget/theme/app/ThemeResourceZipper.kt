/*
 * Combines the two files emitted together by Observable.zip into one ThemeResourcePack.
 */
package com.widget.theme.app

import io.reactivex.functions.BiFunction
import java.io.File

class ThemeResourceZipper : BiFunction<File, File, ThemeResourcePack> {
    override fun apply(res: File, preview: File): ThemeResourcePack {
        return ThemeResourcePack(preview, res)
    }
}
