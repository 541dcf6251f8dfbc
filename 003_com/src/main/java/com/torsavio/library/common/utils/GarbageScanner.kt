package com.torsavio.library.common.utils

import android.os.Environment
import app.AppContext
import java.io.File

/**
 * Finds junk files on the storage the app can reach: everything in the app's own cache folders,
 * everything in folders named like caches, thumbnails, temp or log folders on external storage,
 * and files with a temp, log or backup extension anywhere there.
 */
object GarbageScanner {
    private const val MAX_DEPTH = 12
    private val JUNK_DIRS = setOf("cache", ".cache", ".thumbnails", "temp", ".temp", "tmp", "log", "logs")
    private val JUNK_EXTENSIONS = setOf("tmp", "temp", "log", "bak")

    /**
     * Total size in bytes of the junk files found now.
     */
    @JvmStatic
    fun getTotalSize(): Long {
        return findFiles().sumOf { it.length() }
    }

    @JvmStatic
    fun findFiles(): List<File> {
        val context = AppContext.app
        val found = LinkedHashMap<String, File>()
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            filesUnder(dir).forEach { found[it.absolutePath] = it }
        }
        val root = Environment.getExternalStorageDirectory()
        if (root != null && root.isDirectory) {
            root.walkTopDown()
                .maxDepth(MAX_DEPTH)
                .filter { it.isFile && isJunk(it, root) }
                .forEach { found[it.absolutePath] = it }
        }
        return found.values.toList()
    }

    private fun isJunk(file: File, root: File): Boolean {
        if (file.extension.lowercase() in JUNK_EXTENSIONS) return true
        var dir = file.parentFile
        while (dir != null && dir != root) {
            if (dir.name.lowercase() in JUNK_DIRS) return true
            dir = dir.parentFile
        }
        return false
    }

    private fun filesUnder(dir: File): List<File> {
        if (!dir.isDirectory) return emptyList()
        return dir.walkTopDown().maxDepth(MAX_DEPTH).filter { it.isFile }.toList()
    }
}
