/*
 * Advances ShortCutsQueue as soon as the launcher reports a pinned shortcut.
 */
package com.galnera.widget.util.shortcuts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galnera.widget.util.logger.Logger

/** The launcher's answer to a pin request: the shortcut was added, so the batch moves on. */
class ShortCutCallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other action, or a null intent, is ignored, which leaves the queue's timeout to
        // advance it.
        if (intent?.action != ACTION_ADD_SUCCESSFULLY) return
        Logger.log("ShortCutCallReceiver", "shortcut added")
        ShortCutsQueue.next()
    }

    companion object {
        const val ACTION_ADD_SUCCESSFULLY = "ACTION_ADD_SUCCESSFULLY"
    }
}
