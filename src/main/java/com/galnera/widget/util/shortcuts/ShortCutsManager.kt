/*
 * Creates home-screen shortcuts for a list of scanned apps. Below API 25 it uses launcher install
 * broadcasts, and from API 25 on it pins shortcuts through ShortcutManagerCompat.
 * createMultiShortCuts first checks the ROM permission state, then resets the checker and calls
 * onStart before picking a path. On API 25 and up, a MutableSharedFlow drives a loop that handles
 * one app at a time: each Next(index) updates or pins a single shortcut, and Finish calls
 * onSuccess, finishes the checker and flushes ShortCutsQueue. The broadcast path also ends by
 * flushing ShortCutsQueue.
 */
package com.galnera.widget.util.shortcuts

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.os.Build
import android.widget.Toast

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.LifecycleOwner

import com.galnera.widget.util.apps.AppsScan
import com.galnera.widget.util.simple.launchSafely
import com.galnera.widget.util.stores.Stores

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow

class ShortCutsManager {

    companion object {
        /**
         * Prefix of every shortcut id, which is built as idPrefix + packageName + the first entry
         * of the app's name, e.g. "COLOR_WIDGET_" + "a.b" + "Mail".
         */
        const val idPrefix: String = "COLOR_WIDGET_"
        /**
         * Stores flag that lets an UNKNOWN permission state interrupt only the first call. Once it
         * is set, later calls go on and create shortcuts.
         */
        const val unknownMarkKey = "MARK_UNKNOWN"
    }

    /**
     * Read again on every access, so a change in RomSetting is picked up at once. It selects the
     * ViVo proxy activities below.
     */
    private val needOurIcon: Boolean
        get() = RomSetting.isSpecialRom()

    fun createMultiShortCuts(
        context: Context,
        lifecycle: LifecycleOwner,
        appsScans: List<AppsScan>,
        shortCutsChecker: ShortCutsChecker,
        onStart: RomSetting.PermissionState.() -> Unit,
        onPermission: (RomSetting.PermissionState.() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        // FAILED always stops here. If onPermission is null, the call simply returns and creates
        // nothing.
        val permissionChecked = RomSetting.getPermissionState(context)
        if (permissionChecked == RomSetting.PermissionState.FAILED) {
            onPermission?.invoke(permissionChecked)
            return
        }
        // The flag is written before the callback, so the next call with UNKNOWN skips this branch
        // and proceeds.
        if (permissionChecked == RomSetting.PermissionState.UNKNOWN &&
            !Stores.getBoolean(unknownMarkKey, false)) {
            Stores.putBoolean(unknownMarkKey, true)
            onPermission?.invoke(permissionChecked)
            return
        }

        // Reset comes before onStart and before any app is handled, so the checker only ever holds
        // shortcuts from this batch.
        shortCutsChecker.reset()
        onStart.invoke(permissionChecked)
        when {
            // N_MR1 is API 25, the first level with ShortcutManager.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 -> {
                createMultiShortCutsBelow25(context, lifecycle, appsScans, onSuccess)
            }
            else -> {
                createMultiShortCutsUp25(
                    context, lifecycle, shortCutsChecker, appsScans, onSuccess)
            }
        }
    }

    /**
     * API 25 以下通过广播创建快捷方式
     */
    private fun createMultiShortCutsBelow25(
        context: Context,
        lifecycle: LifecycleOwner,
        appsScans: List<AppsScan>,
        onSuccess: (() -> Unit)?
    ) {
        // Broadcasts get no reply from the launcher, so onSuccess runs as soon as all of them are
        // sent, without any confirmation.
        appsScans.forEach { createShortCutsBelow25(context, it) }
        onSuccess?.invoke()

        ShortCutsQueue.flush()
    }

    /**
     * API 25 及以上通过 ShortcutManagerCompat 依次创建固定快捷方式
     */
    private fun createMultiShortCutsUp25(
        context: Context,
        lifecycle: LifecycleOwner,
        shortCutsChecker: ShortCutsChecker,
        appsScans: List<AppsScan>,
        onSuccess: (() -> Unit)?
    ) {
        // No replay and one extra buffer slot. tryEmit inside the collector can park the next
        // state while the current one is still being handled.
        val flow = MutableSharedFlow<STATE>(0, 1)
        // The collector handles each state in turn, and every Next leads to exactly one app being
        // processed.
        lifecycle.launchSafely({ _, _ -> }) {
            flow.collect { state ->
                when (state) {
                    is STATE.Next -> {
                        createShortCutsUp25(
                            context,
                            appsScans,
                            state.nextIndex,
                            flow,
                            shortCutsChecker
                        )
                    }
                    is STATE.Finish -> {
                        onSuccess?.invoke()
                        shortCutsChecker.finish()

                        ShortCutsQueue.flush()
                    }
                }
            }
        }
        // Blocks the calling thread only until Next(0) is handed to the flow, not until the batch
        // finishes.
        runBlocking {
            flow.emit(STATE.Next(0))
        }
    }

    @Suppress("DEPRECATION")
    private fun createShortCutsBelow25(context: Context, shortcut: AppsScan) {
        val queryIntent = Intent(Intent.ACTION_MAIN).apply {
            setPackage(shortcut.packageName)
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        val resolves = context.packageManager.queryIntentActivities(queryIntent, 0)

        var targetIntent: Intent? = null
        // Picks the first launcher activity whose non-blank label is one of the app's name
        // entries. For example, with names ["Mail", "Inbox"] and an activity labelled "Inbox",
        // that activity's component becomes the target.
        for (info in resolves) {
            val label = info.activityInfo.loadLabel(context.packageManager)
            if (label.isNotBlank() && shortcut.name.contains(label)) {
                targetIntent = Intent(Intent.ACTION_MAIN).apply {
                    component = ComponentName(info.activityInfo.packageName, info.activityInfo.name)
                }
                break
            }
        }
        // Falls back to the package's default launch intent. If that is also missing, this app
        // gets no shortcut and nothing is reported.
        if (targetIntent == null) {
            targetIntent = try {
                context.packageManager.getLaunchIntentForPackage(shortcut.packageName)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (targetIntent == null) {

                return
            }
        }

        // 先尝试移除已经存在的快捷方式
        val shortCutIntent = Intent("com.android.launcher.action.UNINSTALL_SHORTCUT").apply {
            putExtra(Intent.EXTRA_SHORTCUT_INTENT, targetIntent)
            putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcut.name.last())
            putExtra("duplicate", true)
        }
        // Broadcast failures are only printed, so one app cannot stop the loop in
        // createMultiShortCutsBelow25.
        runCatching {
            context.sendBroadcast(shortCutIntent)
        }.exceptionOrNull()?.printStackTrace()

        val shortCutAddIntent = Intent("com.android.launcher.action.INSTALL_SHORTCUT").apply {
            putExtra(Intent.EXTRA_SHORTCUT_INTENT, targetIntent)
            putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcut.name.last())
            // decodeFile returns null for a missing or unreadable file, in which case the icon
            // extra is null.
            putExtra(Intent.EXTRA_SHORTCUT_ICON, BitmapFactory.decodeFile(shortcut.logoFile.path))
            putExtra("duplicate", false)
        }

        runCatching {
            context.sendBroadcast(shortCutAddIntent)
        }.exceptionOrNull()?.printStackTrace()
    }

    @SuppressLint("WrongConstant")
    private suspend fun createShortCutsUp25(
        context: Context,
        appsScans: List<AppsScan>,
        index: Int,
        flow: MutableSharedFlow<STATE>,
        shortCutsChecker: ShortCutsChecker,
        onSuccess: (() -> Unit)? = null
    ) {
        // Past the end of the list the loop ends, so an empty list goes straight to Finish.
        if (index >= appsScans.size) {
            flow.emit(STATE.Finish())
            return
        }
        val shortcut = appsScans[index]
        val nextIndex = index + 1

        // 特殊 ROM 且 API 29 及以上时跳过本应用自身
        if (shortcut.packageName == context.packageName &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && RomSetting.isSpecialRom()) {
            flow.emit(STATE.Next(nextIndex))
            return
        }

        // 1. 检查是否存在快捷方式
        val shortcutInfoList: List<ShortcutInfoCompat> = ShortcutManagerCompat
            .getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
        // Pinned shortcuts are read before this app's id is built, so an existing pin can be
        // compared against it below.
        val shortcutId = idPrefix + shortcut.packageName + shortcut.name.first()
        // Apps with no launch intent, or with an intent that has no component, are skipped by
        // advancing to the next index.
        val launchIntent = getLaunchIntent(context, shortcut, nextIndex, flow) ?: run {
            flow.emit(STATE.Next(nextIndex))
            return
        }
        val component = launchIntent.component ?: run {
            flow.emit(STATE.Next(nextIndex))
            return
        }

        // Proxy intent that opens this app's own navigator activity and carries the real target as
        // the packageName and launchActName extras.
        val proxyLaunchIntent = Intent(Intent.ACTION_MAIN).apply {
            putExtra("packageName", component.packageName)
            putExtra("launchActName", component.className)
            setComponent(getLaunchTargetComponentName(context))
        }

        // Counts as already present only if both the id and the stored intent's component match
        // what this run would set. If the component differs, a new pin is requested instead.
        val sameShortcutExists = shortcutInfoList.any {
            it.id == shortcutId && it.intent.component == (if (needLaunchOurselves()) {
                proxyLaunchIntent.component
            } else {
                launchIntent.component
            })
        }

        // 2. 创建快捷方式
        val shortcutInfoBuilder: ShortcutInfoCompat.Builder = ShortcutInfoCompat
            .Builder(context, shortcutId)
            .setShortLabel(shortcut.name.first())
            .setLongLabel(shortcut.name.first())
        // A missing or undecodable logo leaves the shortcut without an icon of its own.
        BitmapFactory.decodeFile(shortcut.logoFile.absolutePath)?.let {
            shortcutInfoBuilder.setIcon(IconCompat.createFromIcon(context, Icon.createWithBitmap(it)))
        }
        shortcutInfoBuilder.setIntent(
            if (needLaunchOurselves()) {
                proxyLaunchIntent
            } else {
                launchIntent
            }
        )
        shortcutInfoBuilder.setDisabledMessage("")
        // Activity choice: a special ROM on Q+ sets none; a new ROM on Q+, or any device above R
        // (API 31+), uses the Up31 proxies; everything else uses the older proxies. For example,
        // an ordinary ROM on API 30 goes to the last branch.
        if (RomSetting.isSpecialRom() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // do not set activity for special rom
        } else if (RomSetting.isNewRom() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            shortcutInfoBuilder.setActivity(getLaunchTarget31ComponentName(context))
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            shortcutInfoBuilder.setActivity(getLaunchTarget31ComponentName(context))
        } else {
            shortcutInfoBuilder.setActivity(getLaunchTargetComponentName(context))
        }
        val shortcutInfoCompat = shortcutInfoBuilder.build()

        if (sameShortcutExists) {
            /**
             * 已存在相同的快捷方式时，使用更新方法替换其图标/名字/意图
             */
            ShortcutManagerCompat.updateShortcuts(context, listOf(shortcutInfoCompat))
            // An update needs no user confirmation, so the loop moves on right away through the
            // buffered tryEmit.
            flow.tryEmit(STATE.Next(nextIndex))
            shortCutsChecker.add(shortcutInfoCompat)
            return
        } else {
            // 3. 监听桌面添加成功事件
            val shortcutCallbackIntent =
                Intent(context, ShortCutCallReceiver::class.java).apply {
                    setPackage(context.packageName)
                    action = "ACTION_ADD_SUCCESSFULLY"
                }
            // The fixed request code 1000 with FLAG_UPDATE_CURRENT makes every app in the batch
            // share one PendingIntent, whose extras are replaced each time.
            val successBroadcast: PendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    1000,
                    shortcutCallbackIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT)
            // Moving to the next app is handed to ShortCutsQueue rather than emitted here, so the
            // loop waits until the queue runs this action.
            ShortCutsQueue.post {
                flow.tryEmit(STATE.Next(nextIndex))
            }
            // 4. 开启创建固定快捷方式
            runCatching {
                // The shortcut is recorded in the checker before the request, so it is tracked
                // even if the launcher never answers.
                shortCutsChecker.add(shortcutInfoCompat)
                // A refused pin request advances the loop directly. Any exception is printed and
                // does not advance it.
                if (!ShortcutManagerCompat.requestPinShortcut(
                        context,
                        shortcutInfoCompat,
                        successBroadcast.intentSender
                    )) {
                    flow.tryEmit(STATE.Next(nextIndex))
                }
            }.exceptionOrNull()?.printStackTrace()
        }
    }

    /**
     * Same activity lookup as createShortCutsBelow25, but a failure in the fallback also shows the
     * exception message in a Toast, and null is returned to the caller.
     */
    private fun getLaunchIntent(
        context: Context,
        shortcut: AppsScan,
        nextIndex: Int, flow: MutableSharedFlow<STATE>): Intent? {
        val queryIntent = Intent(Intent.ACTION_MAIN)
        queryIntent.setPackage(shortcut.packageName)
        queryIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val resolves = context.packageManager.queryIntentActivities(queryIntent, 0)
        var targetIntent: Intent? = null
        for (info in resolves) {
            val label = info.activityInfo.loadLabel(context.packageManager)
            if (label.isNotBlank() && shortcut.name.contains(label)) {
                targetIntent = Intent(Intent.ACTION_MAIN).apply {
                    component = ComponentName(info.activityInfo.packageName, info.activityInfo.name)
                }
                break
            }
        }
        if (targetIntent == null) {
            targetIntent = try {
                context.packageManager.getLaunchIntentForPackage(shortcut.packageName)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, e.message.toString(), Toast.LENGTH_LONG).show()
                null
            }
        }
        return targetIntent
    }

    /**
     * Target activity used from API 31 on, or for new ROMs; the ViVo variant is chosen when
     * needOurIcon is true.
     */
    private fun getLaunchTarget31ComponentName(context: Context): ComponentName {
        return if (needOurIcon) {
            ComponentName(context, OneProxyViVoUp31NaviActivity::class.java)
        } else {
            ComponentName(context, OneProxyNaviUp31CommonActivity::class.java)
        }
    }

    /**
     * Used as the proxy intent's component on every path, and as the shortcut's activity on older
     * setups.
     */
    private fun getLaunchTargetComponentName(context: Context): ComponentName {
        return if (needOurIcon) {
            ComponentName(context, OneProxyViVoNaviActivity::class.java)
        } else {
            ComponentName(context, OneProxyNaviCommonActivity::class.java)
        }
    }

    /**
     * True on compat or special ROMs, where shortcuts launch through this app's proxy activity
     * instead of directly into the target app.
     */
    private fun needLaunchOurselves(): Boolean {
        return RomSetting.isCompatRom() || RomSetting.isSpecialRom()
    }

    fun isRequestPinShortcutSupported(context: Context): Boolean {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context)
    }

}
