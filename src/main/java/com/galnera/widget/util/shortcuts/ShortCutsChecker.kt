/*
 * Records shortcuts as they are requested and, in finish, compares their ids with the launcher's
 * pinned shortcuts; reset clears the record for the next batch.
 */
package com.galnera.widget.util.shortcuts

import android.content.Context
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat

/**
 * Keeps the shortcuts asked for in one batch; finish compares them with the pinned ones and
 * hands the ids that were not pinned to onChecked.
 */
class ShortCutsChecker(
    private val context: Context,
    private val onChecked: ((missingIds: List<String>) -> Unit)? = null
) {

    /**
     * Keeps request order; a repeated id replaces the earlier entry, so each id is checked once.
     */
    private val requested = LinkedHashMap<String, ShortcutInfoCompat>()

    val requestedIds: List<String>
        get() = synchronized(requested) { requested.keys.toList() }

    fun reset() {
        synchronized(requested) { requested.clear() }
    }

    fun add(info: ShortcutInfoCompat) {
        synchronized(requested) { requested[info.id] = info }
    }

    fun finish(): List<String> {
        // If reading the pinned shortcuts throws, pinned is empty and every requested id counts as
        // missing. Normally, requested [a, b, c] with {b} pinned gives [a, c].
        val pinned = runCatching {
            ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED).map { it.id }
        }.getOrDefault(emptyList()).toSet()
        val missing = requestedIds.filter { it !in pinned }
        onChecked?.invoke(missing)
        return missing
    }
}
