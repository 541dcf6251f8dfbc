/*
 * Fills a fresh ActivityManager.MemoryInfo on every call, so total and free come from separate
 * snapshots, and free can change between calls.
 */
package com.selvovo.rapid.alpha.drill.lite.function.utils

import android.app.ActivityManager
import android.content.Context
import app.App

/**
 * RAM of the device in bytes, from ActivityManager.
 */
object MemoryInfo {
    private fun read(): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        val manager = App.app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        manager.getMemoryInfo(info)
        return info
    }

    fun totalBytes(): Long = read().totalMem

    fun freeBytes(): Long = read().availMem
}
