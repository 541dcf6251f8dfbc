package com.selvovo.rapid.drill.function.utils

/**
 * System facts the UI adapts to.
 */
object UiUtils {
    /**
     * A system property (e.g. "ro.miui.ui.version.name"); [default] when it is unset or cannot be read.
     */
    fun getProperty(key: String, default: String): String? {
        return try {
            val properties = Class.forName("android.os.SystemProperties")
            properties.getMethod("get", String::class.java, String::class.java).invoke(null, key, default) as String?
        } catch (e: Exception) {
            default
        }
    }
}
