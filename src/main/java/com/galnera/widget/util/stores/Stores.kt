/*
 * Thin typed wrappers over one private SharedPreferences file named "stores". Writes use apply, so
 * they return before the data reaches disk. The generic get and put pick the typed call from the
 * runtime type of the default or the value.
 */
package com.galnera.widget.util.stores

import android.content.Context
import android.content.SharedPreferences
import com.galnera.widget.application.AppApplication

/**
 * Key-value store of the app, kept in one SharedPreferences file.
 */
object Stores {
    /**
     * The file is looked up on every access; a null application context throws here.
     */
    private val prefs: SharedPreferences
        get() = AppApplication.context!!.getSharedPreferences("stores", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * For a key that is absent, this returns the given default.
     */
    @JvmStatic
    fun getString(key: String, def: String): String? = prefs.getString(key, def)

    @JvmStatic
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun getLong(key: String, def: Long): Long = prefs.getLong(key, def)

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    fun remove(key: String) = prefs.edit().remove(key).apply()

    /**
     * Supported types are Boolean, Int, Long, Float and String; a null default or any other type,
     * such as Double, throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(key: String, def: T): T = when (def) {
        is Boolean -> getBoolean(key, def)
        is Int -> getInt(key, def)
        is Long -> getLong(key, def)
        is Float -> prefs.getFloat(key, def)
        is String -> getString(key, def)
        else -> throw IllegalArgumentException("unsupported type for $key")
    } as T

    /**
     * put mirrors get: a value of any other type is not written and throws.
     */
    @JvmStatic
    fun <T> put(key: String, value: T) = when (value) {
        is Boolean -> putBoolean(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> prefs.edit().putFloat(key, value).apply()
        is String -> putString(key, value)
        else -> throw IllegalArgumentException("unsupported type for $key")
    }
}
