/*
 * Sorts the device into a RomKind by matching its lowercased manufacturer and brand against three
 * maker sets, then maps that kind to a pin-shortcut PermissionState. getPermissionState first asks
 * ShortcutManagerCompat whether the launcher can pin at all. After that it treats common ROMs as
 * granted, reads the hidden shortcut app-op by reflection on compat ROMs, and reports every other
 * kind as unknown.
 */
package com.galnera.widget.util.shortcuts

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.os.Build
import androidx.core.content.pm.ShortcutManagerCompat

/**
 * The kind of ROM the device runs, told by its maker, and what it says about pinning shortcuts.
 */
object RomSetting {

    enum class RomKind { SPECIAL, NEW, COMPAT, COMMON }

    enum class PermissionState { FAILED, UNKNOWN, GRANTED }

    /** The hidden app-op some ROMs use for "create desktop shortcuts". */
    private const val OP_INSTALL_SHORTCUT = 10017

    private val specialMakers = setOf("vivo", "iqoo")
    private val newMakers = setOf("huawei", "honor")
    private val compatMakers = setOf("xiaomi", "redmi", "oppo", "realme", "oneplus", "meizu")

    @JvmStatic
    fun romKind(maker: String = Build.MANUFACTURER, brand: String = Build.BRAND): RomKind {
        // Either name may match; both default to Build values, and callers can pass others.
        val names = setOf(maker.lowercase(), brand.lowercase())
        // Order settles overlaps: a maker in compatMakers with a brand in newMakers gives NEW,
        // because the sets are tried special, then new, then compat.
        return when {
            names.any { it in specialMakers } -> RomKind.SPECIAL
            names.any { it in newMakers } -> RomKind.NEW
            names.any { it in compatMakers } -> RomKind.COMPAT
            else -> RomKind.COMMON
        }
    }

    @JvmStatic
    fun isSpecialRom(): Boolean = romKind() == RomKind.SPECIAL

    @JvmStatic
    fun isNewRom(): Boolean = romKind() == RomKind.NEW

    @JvmStatic
    fun isCompatRom(): Boolean = romKind() == RomKind.COMPAT

    /**
     * FAILED when the launcher cannot pin shortcuts or the ROM's shortcut op is denied; UNKNOWN
     * when the ROM keeps its own shortcut permission that cannot be read; GRANTED otherwise.
     */
    @JvmStatic
    fun getPermissionState(context: Context): PermissionState {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return PermissionState.FAILED
        }
        return when (romKind()) {
            RomKind.COMMON -> PermissionState.GRANTED
            RomKind.COMPAT -> checkShortcutOp(context)
            else -> PermissionState.UNKNOWN
        }
    }

    /**
     * Any exception from the reflective lookup, the call or the cast yields UNKNOWN.
     */
    private fun checkShortcutOp(context: Context): PermissionState = runCatching {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = AppOpsManager::class.java
            .getMethod("checkOpNoThrow", Int::class.java, Int::class.java, String::class.java)
            .invoke(ops, OP_INSTALL_SHORTCUT, Process.myUid(), context.packageName) as Int
        // MODE_ALLOWED grants, IGNORED or ERRORED fail, and any other mode, such as MODE_DEFAULT,
        // stays UNKNOWN.
        when (mode) {
            AppOpsManager.MODE_ALLOWED -> PermissionState.GRANTED
            AppOpsManager.MODE_IGNORED, AppOpsManager.MODE_ERRORED -> PermissionState.FAILED
            else -> PermissionState.UNKNOWN
        }
    }.getOrDefault(PermissionState.UNKNOWN)
}
