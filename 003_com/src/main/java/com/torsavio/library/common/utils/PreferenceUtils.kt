package com.torsavio.library.common.utils

import android.content.Context
import android.content.SharedPreferences
import app.App

/**
 * The library's preferences: the same SharedPreferences file as storage.KeyValueStore. An unset long reads as 0.
 */
object PreferenceUtils {
    private const val FILE = "key_value_store"

    private val prefs: SharedPreferences
        get() = App.app.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun getLong(key: String): Long = prefs.getLong(key, 0L)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }
}
