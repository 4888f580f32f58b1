/*
 * Finds which of the requested runtime permissions are still missing and asks for only those,
 * through a PermissionFragment with no UI that is attached once to the activity under TAG. The
 * fragment gives each request its own request code and maps the result back to the caller's
 * lambda. That lambda learns whether every asked permission was granted and which ones were
 * denied. Callers get an instance through with(activity) and then call request.
 */
package com.galnera.widget.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.SparseArray
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for runtime permissions through a headless fragment of the activity; the callback gets
 * whether all were granted and the ones that were not.
 */
class PermissionFactory private constructor(private val activity: FragmentActivity) {

    fun request(permissions: Array<String>, callback: (Boolean, List<String>) -> Unit) {
        val missing = permissions.filter {
            isGrantable(it) && ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            // When nothing is missing, the callback runs synchronously, before request returns,
            // with an empty denied list.
            callback(true, emptyList())
            return
        }
        val manager = activity.supportFragmentManager
        val fragment = manager.findFragmentByTag(TAG) as? PermissionFragment
            ?: PermissionFragment().also { manager.beginTransaction().add(it, TAG).commitNowAllowingStateLoss() }
        fragment.request(missing.toTypedArray(), callback)
    }

    // From Android 13 storage permissions are never granted; MediaStore writes need none.
    private fun isGrantable(permission: String): Boolean =
        Build.VERSION.SDK_INT < 33 || (permission != Manifest.permission.WRITE_EXTERNAL_STORAGE
                && permission != Manifest.permission.READ_EXTERNAL_STORAGE)

    class PermissionFragment : Fragment() {
        private val callbacks = SparseArray<(Boolean, List<String>) -> Unit>()
        private var nextCode = 1

        fun request(permissions: Array<String>, callback: (Boolean, List<String>) -> Unit) {
            val code = nextCode++
            callbacks.put(code, callback)
            @Suppress("DEPRECATION")
            requestPermissions(permissions, code)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val callback = callbacks[requestCode] ?: return
            callbacks.remove(requestCode)
            // A missing grant result counts as denied: permissions [CAMERA, RECORD_AUDIO] with
            // results [GRANTED, DENIED] give denied [RECORD_AUDIO], and the callback gets false.
            val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            // An empty permissions array, as from a cancelled request, reports false with no
            // denied entries.
            callback(permissions.isNotEmpty() && denied.isEmpty(), denied)
        }
    }

    companion object {
        private const val TAG = "PermissionFactory"

        @JvmStatic
        fun with(activity: FragmentActivity): PermissionFactory = PermissionFactory(activity)
    }
}
