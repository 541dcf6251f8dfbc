package com.selvovo.rapid.drill

import android.content.Intent
import app.App
import com.selvovo.rapid.alpha.drill.lite.function.splash.SplashActivity
import com.selvovo.rapid.alpha.drill.lite.function.velocity.VelocityActivity
import core.BaseAppHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J1: App → AppDelegate → BaseAppHolder; .MainEntry opens the splash; the host's shortcut opens the speed test. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsThroughDelegateAndMainEntryOpensSplash() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.app)
        assertSame(app, BaseAppHolder.context())
        val entry = app.delegate.splashAct()
        assertEquals("com.selvovo.rapid.drill.MainEntry", entry)

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo
        assertEquals(entry, info.name)
        assertEquals(SplashActivity::class.java.name, info.targetActivity)

        app.delegate.goTestNetwork()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(VelocityActivity::class.java.name, started.component!!.className)
        assertEquals("shortcuts", started.getStringExtra("source"))
    }
}
