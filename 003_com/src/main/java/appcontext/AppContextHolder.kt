package appcontext

import android.app.Application
import android.content.Context

/**
 * The running Application, set by app.App when it attaches.
 */
object AppContextHolder {
    @JvmStatic
    var application: Application? = null

    @JvmStatic
    fun appContext(): Context = checkNotNull(application)

    @JvmStatic
    fun current(): Context = checkNotNull(application)
}
