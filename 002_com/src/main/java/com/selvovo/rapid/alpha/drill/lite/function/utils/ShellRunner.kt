/*
 * Starts shell commands through Runtime.exec and returns the Process without waiting for it to
 * finish.
 */
package com.selvovo.rapid.alpha.drill.lite.function.utils

import java.io.IOException

object ShellRunner {
    /**
     * 执行命令+参数字符串
     */
    fun exec(command: String?): Process? {
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec(command)
        } catch (e: IOException) {
            // On IOException the trace is printed and null is returned.
            e.printStackTrace()
        }
        return process
    }

    /**
     * Builds "pm clear <package>" and runs it through exec.
     */
    fun clearAppData(packageName: String): Process? {
        val command = "pm clear $packageName"
        return exec(command)
    }
}
