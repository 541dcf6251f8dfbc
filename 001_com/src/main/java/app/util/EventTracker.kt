/*
 * Forwards analytics events, with no property, one property or a property map, to the Analytics
 * instance for a context. When the caller passes no context, it falls back to the application
 * context. @JvmStatic lets Java callers use the methods without the INSTANCE reference.
 */
package app.util

import analytics.Analytics
import android.content.Context
import app.AppContext
import com.selvovo.rapid.drill.function.utils.JsonUtils

object EventTracker {

    @JvmStatic
    fun trackEvent(eventName: String, context: Context? = null) {
        "track: eventName = $eventName"
        Analytics.getInstance(getContext(context)).trackEvent(eventName)
    }

    @JvmStatic
    fun trackProperty(
        eventName: String, property: String, value: Any, context: Context? = null
    ) {
        "track: eventName = $eventName , property = $property ,value = $value"
        Analytics.getInstance(getContext(context)).trackProperty(eventName, property, value)
    }

    @JvmStatic
    fun trackProperties(
        eventName: String, properties: Map<String, Any>, context: Context? = null
    ) {
        "track: eventName = $eventName , properties = ${JsonUtils.toJson(properties)}"
        Analytics.getInstance(getContext(context)).trackProperties(eventName, properties)
    }

    private fun getContext(context: Context?): Context {
        // A null context resolves to AppContext.app's application context, so callers can omit the
        // argument.
        return context ?: AppContext.app.applicationContext
    }
}
