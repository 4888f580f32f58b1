/*
 * Robolectric tests for creating pinned home-screen shortcuts for a batch of scanned apps. Each
 * test registers fake launcher apps with the shadow package manager, runs
 * ShortCutsManager.createMultiShortCuts and drains the main looper. It then checks which shortcut
 * ids ShortCutsChecker saw, what the shortcut service reports as pinned, and which callbacks fired
 * in what order. Further tests cover how RomSetting maps maker and brand to a ROM kind and a
 * permission state, how ShortCutsQueue releases queued work on the success broadcast or after its
 * wait, and how the proxy activity opens an app from intent extras.
 */
package com.galnera.widget.util.shortcuts

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.os.Looper
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.FragmentActivity
import com.galnera.widget.util.apps.AppsScan
import com.galnera.widget.util.shortcuts.RomSetting.PermissionState
import com.galnera.widget.util.shortcuts.RomSetting.RomKind
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class ShortCutsManagerTest {

    /**
     * JUnit makes a new test-class instance per test, so each test gets a freshly created and
     * resumed activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val context: Context = activity.application

    /**
     * Registers pkg.Main as a MAIN/LAUNCHER activity in the shadow package manager, so the app
     * resolves to a launchable component. It also writes an 8×8 PNG to the cache directory to
     * serve as the app's logo.
     */
    private fun app(pkg: String, label: String): AppsScan {
        val component = ComponentName(pkg, "$pkg.Main")
        shadowOf(context.packageManager).addActivityIfNotPresent(component)
        shadowOf(context.packageManager).addIntentFilterForActivity(component,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val logo = File(context.cacheDir, "$pkg.png")
        logo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return AppsScan(pkg, listOf(label), logo)
    }

    /**
     * Inside each callback, this is the permission state, which is why events read like "start
     * GRANTED". Idling the main looper afterwards runs the work the manager posted, before the
     * test asserts anything.
     */
    private fun run(apps: List<AppsScan>, checker: ShortCutsChecker, events: MutableList<String>) {
        ShortCutsManager().createMultiShortCuts(context, activity, apps, checker,
            onStart = { events += "start $this" },
            onPermission = { events += "permission $this" },
            onSuccess = { events += "success" })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun twoScannedAppsArePinnedInOrderThenSuccess() {
        val events = mutableListOf<String>()
        var missing: List<String>? = null
        // The callback receives the ids the checker found not pinned. After a fully successful
        // batch, the test expects that list to be empty.
        val checker = ShortCutsChecker(context) { missing = it }
        run(listOf(app("com.example.mail", "Mail"), app("com.example.maps", "Maps")), checker, events)

        // An id joins a prefix, the package and the label with no separator, for example
        // COLOR_WIDGET_ + com.example.mail + Mail.
        val ids = listOf("COLOR_WIDGET_com.example.mailMail", "COLOR_WIDGET_com.example.mapsMaps")
        assertEquals(ids, checker.requestedIds)
        val pinned = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
        assertEquals(ids.toSet(), pinned.map { it.id }.toSet())
        // The pinned shortcut's intent points at the launcher activity that app() registered.
        assertEquals(ComponentName("com.example.maps", "com.example.maps.Main"),
            pinned.first { it.id == ids[1] }.intent.component)
        // The batch fires one start and one success, and never the permission callback.
        assertEquals(listOf("start GRANTED", "success"), events)
        assertEquals(emptyList<String>(), missing)
    }

    @Test
    fun aPinnedAppIsUpdatedAndTheAppAfterItIsHandledOnce() {
        // Mail is pinned first so that the next batch finds it already pinned.
        run(listOf(app("com.example.mail", "Mail")), ShortCutsChecker(context), mutableListOf())
        val events = mutableListOf<String>()
        run(listOf(app("com.example.mail", "Mail"), app("com.example.maps", "Maps")), ShortCutsChecker(context), events)
        // An update marks the pinned shortcut dynamic; a pin request alone does not.
        val pinned = context.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.associateBy { it.id }
        assertTrue(pinned.getValue("COLOR_WIDGET_com.example.mailMail").isDynamic)
        assertFalse(pinned.getValue("COLOR_WIDGET_com.example.mapsMaps").isDynamic)
        // The batch still reports a single start and a single success.
        assertEquals(listOf("start GRANTED", "success"), events)
    }

    @Test
    fun anAppWhoseLogoIsMissingIsPinnedWithoutIconAndTheBatchGoesOn() {
        val events = mutableListOf<String>()
        val checker = ShortCutsChecker(context)
        // As on a device, a file that holds no image decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        // With the file deleted, the logo cannot be decoded. The batch still requests both ids, in
        // order.
        val noLogo = app("com.example.notes", "Notes").also { it.logoFile.delete() }
        run(listOf(noLogo, app("com.example.maps", "Maps")), checker, events)
        assertEquals(listOf("COLOR_WIDGET_com.example.notesNotes", "COLOR_WIDGET_com.example.mapsMaps"), checker.requestedIds)
        assertEquals(listOf("start GRANTED", "success"), events)
    }

    @Test
    fun failedPermissionStopsWithOnPermission() {
        // With pin requests unsupported, the state is FAILED: only onPermission fires and nothing
        // is pinned.
        shadowOf(context.getSystemService(ShortcutManager::class.java)).setIsRequestPinShortcutSupported(false)
        val events = mutableListOf<String>()
        run(listOf(app("com.example.mail", "Mail")), ShortCutsChecker(context), events)
        assertEquals(listOf("permission FAILED"), events)
        // A repeat run fails the same way, unlike UNKNOWN below, which stops the batch only the
        // first time.
        run(listOf(app("com.example.mail", "Mail")), ShortCutsChecker(context), events)
        assertEquals(listOf("permission FAILED", "permission FAILED"), events)
        assertTrue(ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED).isEmpty())
    }

    @Test
    fun unknownStateStopsOnlyTheFirstTimeAndSpecialRomLaunchesThroughTheProxy() {
        // The maker vivo gives the ROM kind SPECIAL (see romKindFollowsTheMaker), and the first
        // run then reports the permission state UNKNOWN.
        ShadowBuild.setManufacturer("vivo")
        val events = mutableListOf<String>()
        run(listOf(app("com.example.mail", "Mail")), ShortCutsChecker(context), events)
        assertEquals(listOf("permission UNKNOWN"), events)
        run(listOf(app("com.example.mail", "Mail")), ShortCutsChecker(context), events)
        // The second run goes ahead despite UNKNOWN and ends in success.
        assertEquals(listOf("permission UNKNOWN", "start UNKNOWN", "success"), events)
        val intent = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED).single().intent
        // On this ROM the shortcut opens OneProxyViVoNaviActivity. The target package and launcher
        // activity travel in the extras checked below.
        assertEquals(ComponentName(context, OneProxyViVoNaviActivity::class.java), intent.component)
        assertEquals("com.example.mail", intent.getStringExtra("packageName"))
        assertEquals("com.example.mail.Main", intent.getStringExtra("launchActName"))
    }

    @Test
    fun romKindFollowsTheMaker() {
        assertEquals(RomKind.SPECIAL, RomSetting.romKind("vivo", "iQOO"))
        assertEquals(RomKind.NEW, RomSetting.romKind("HUAWEI", "HONOR"))
        assertEquals(RomKind.COMPAT, RomSetting.romKind("Xiaomi", "Redmi"))
        assertEquals(RomKind.COMMON, RomSetting.romKind("Google", "google"))
        // Under Robolectric's default build, where pin requests are supported, the state is
        // GRANTED.
        assertEquals(PermissionState.GRANTED, RomSetting.getPermissionState(context))
    }

    @Test
    fun queueRunsTheOldestOnTheBroadcastOrAfterTheWaitAndFlushDropsTheRest() {
        val ran = mutableListOf<Int>()
        // Three tasks wait in the queue in the order they were posted.
        ShortCutsQueue.post { ran += 1 }
        ShortCutsQueue.post { ran += 2 }
        ShortCutsQueue.post { ran += 3 }
        // The success broadcast releases only the oldest task.
        ShortCutCallReceiver().onReceive(context, Intent(ShortCutCallReceiver.ACTION_ADD_SUCCESSFULLY))
        assertEquals(listOf(1), ran)
        // Without a broadcast, waiting WAIT_MS releases the next task.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ShortCutsQueue.WAIT_MS))
        assertEquals(listOf(1, 2), ran)
        // flush drops task 3, so even two full waits run nothing more.
        ShortCutsQueue.flush()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ShortCutsQueue.WAIT_MS * 2))
        assertEquals(listOf(1, 2), ran)
    }

    @Test
    fun proxyActivityOpensTheTargetFromTheExtras() {
        val intent = Intent(context, OneProxyNaviCommonActivity::class.java)
            .putExtra("packageName", "com.example.mail").putExtra("launchActName", "com.example.mail.Main")
        // Only create() is run, so the test expects the proxy to start the target and finish
        // itself within onCreate.
        val proxy = Robolectric.buildActivity(OneProxyNaviCommonActivity::class.java, intent).create().get()
        val started = shadowOf(proxy).nextStartedActivity
        assertEquals(ComponentName("com.example.mail", "com.example.mail.Main"), started.component)
        assertTrue(proxy.isFinishing)
    }
}
