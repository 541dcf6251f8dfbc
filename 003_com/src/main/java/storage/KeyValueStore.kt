/*
 * Reads and writes long and int values in one private SharedPreferences file of the app object.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import app.App

/**
 * The app's key-value store (one SharedPreferences file).
 */
object KeyValueStore {
    private const val FILE = "key_value_store"

    private val prefs: SharedPreferences
        get() = App.app.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        // apply() writes to disk in the background, but a read right after already sees the new
        // value in memory.
        prefs.edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }
}
