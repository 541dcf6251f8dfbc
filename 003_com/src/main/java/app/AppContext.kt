package app

import android.app.Application
import android.content.Context

/**
 * The app context for code outside any screen.
 */
object AppContext {
    val app: Application
        get() = App.app

    @JvmStatic
    fun getContext(): Context = App.app

    @JvmStatic
    fun getInstance(): Context = App.app
}
