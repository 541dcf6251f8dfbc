package com.selvovo.rapid.drill.function.utils

import android.content.Context

/**
 * Records which permissions the permission dialog asked for; MainActivity's PermissionsActivity
 * makes the actual system request.
 */
object PermissionRequester {
    fun requestPermissions(context: Context, permissions: Array<String>) {
        PermissionPrefs.markPermissionsRequested(context, permissions)
    }
}
