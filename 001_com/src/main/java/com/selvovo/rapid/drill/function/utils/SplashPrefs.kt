/*
 * Keeps boolean flags in the splash preferences file; the only flag here records whether the
 * permission description dialog was shown, set through PermissionHelper.onDialogShown.
 */
package com.selvovo.rapid.drill.function.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

object SplashPrefs {

    private const val PREF_SPLASH_SP = "att_splash"


    fun getSplashPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_SPLASH_SP, Context.MODE_PRIVATE)
    }

    fun isPermissionDesShown(context: Context): Boolean {
        return getSplashPrefs(context).getBoolean("permission_des_dialog", false)
    }

    fun markPermissionDesShown(context: Context) {
        setFlag(context, "permission_des_dialog")
    }

    @SuppressLint("ApplySharedPref")
    private fun setFlag(context: Context, flag: String) {
        val edit = getSplashPrefs(context).edit()
        // commit is synchronous, so isPermissionDesShown sees the flag right away; flags are only
        // ever set to true.
        edit.putBoolean(flag, true).commit()
    }
}
