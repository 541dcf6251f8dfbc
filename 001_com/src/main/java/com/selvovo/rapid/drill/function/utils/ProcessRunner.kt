/*
 * Starts a command as a separate process and returns null if it cannot start; clearAppData runs
 * the package manager's clear command for the given package.
 */
package com.selvovo.rapid.drill.function.utils

import java.io.IOException

object ProcessRunner {

    fun execCommand(command: String): Process? {
        try {
            return Runtime.getRuntime().exec(command)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    fun clearAppData(packageName: String): Process? {
        return execCommand("pm clear $packageName")
    }
}
