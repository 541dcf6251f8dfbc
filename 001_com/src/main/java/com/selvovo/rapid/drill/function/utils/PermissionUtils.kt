/*
 * Runtime permission checks over several permission names, each built on isPermissionDenied, plus
 * a scan of request results for any denial.
 */
package com.selvovo.rapid.drill.function.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {
    /**
     * 过滤被拒绝过的权限
     */
    @JvmStatic
    fun filterDeniedPermissions(context: Context?, vararg permissions: String): Array<String>? {
        val list = ArrayList<String>()
        for (p in permissions) {
            if (isPermissionDenied(context, p)) {
                list.add(p)
            }
        }
        // Returns null rather than an empty array when nothing is denied; two denied out of three
        // gives a two-element array.
        return if (list.size == 0) null else list.toTypedArray()
    }

    /**
     * 判断权限是否被拒绝过
     */
    @JvmStatic
    fun hasDeniedPermission(context: Context?, vararg permissions: String): Boolean {
        for (p in permissions) {
            if (isPermissionDenied(context, p)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isPermissionDenied(context: Context?, permission: String): Boolean {
        // The context must not be null; a null context throws here, and also in the two vararg
        // checks above unless their list is empty.
        return ContextCompat.checkSelfPermission(context!!, permission) == PackageManager.PERMISSION_DENIED
    }

    /**
     * 多个权限是否全部授予
     */
    @JvmStatic
    fun allGranted(grantResults: IntArray): Boolean {
        // An empty result array counts as all granted.
        for (i in grantResults) {
            if(i == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }
}
