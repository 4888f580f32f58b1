/*
 * Returns the logged-in user's id when one is present, or else a random UUID kept in Stores under
 * a fixed key, made on first need and reused after.
 */
package app.androidx

import com.galnera.widget.util.stores.Stores
import java.util.UUID

/**
 * The signed-in user's id, else this device's own id (made once and kept).
 */
object UserManager {
    private const val KEY_DEVICE_USER = "DEVICE_USER_ID"

    fun getUserId(): String {
        val login = LoginStore.get()?.userId
        // An empty string counts as missing, the same as null, in both checks.
        if (!login.isNullOrEmpty()) return login
        val id = Stores.getString(KEY_DEVICE_USER, "")
        if (!id.isNullOrEmpty()) return id
        // Saved before returning, so later calls get the same id.
        return UUID.randomUUID().toString().also { Stores.putString(KEY_DEVICE_USER, it) }
    }
}
