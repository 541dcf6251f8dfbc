/*
 * Stores in its own preferences file a true flag for each permission name given, with the
 * permission string as the key.
 */
package com.selvovo.rapid.drill.function.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

object PermissionPrefs {

    private const val PREF_PERMISSION_SP = "permission_sp"

    fun getPermissionPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_PERMISSION_SP, Context.MODE_PRIVATE)
    }

    @SuppressLint("ApplySharedPref")
    // 将数组中的每个权限标记为 true
    fun markPermissionsRequested(
        context: Context, permissions: Array<String>) {
        val sp = getPermissionPrefs(context)
        val ed = sp.edit()
        permissions.forEach {
            ed.putBoolean(it, true)
        }
        // commit writes synchronously, so the flags are saved when this returns; an empty array
        // commits no changes.
        ed.commit()
    }
}
