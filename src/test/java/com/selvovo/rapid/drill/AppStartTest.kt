/*
 * Checks the start-up wiring. App.app and BaseAppHolder's status provider both hold the running
 * application, and the delegate's splash entry name matches the activity the launcher intent
 * resolves to, whose alias target is SplashActivity.
 */
package com.selvovo.rapid.drill

import android.content.Intent
import app.App
import com.selvovo.rapid.alpha.drill.lite.function.splash.SplashActivity
import core.BaseAppHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J1: App → AppDelegate → BaseAppHolder; .MainEntry opens the splash (the host's shortcut: SpeedTestJobTest). */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsThroughDelegateAndMainEntryOpensSplash() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.app)
        assertSame(app, BaseAppHolder.statusProvider.args())
        val entry = app.delegate.splashAct()
        assertEquals("com.selvovo.rapid.drill.MainEntry", entry)

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The launcher intent resolves to the alias name, and targetActivity carries the class
        // that is actually started.
        val info = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo
        assertEquals(entry, info.name)
        assertEquals(SplashActivity::class.java.name, info.targetActivity)
    }
}
