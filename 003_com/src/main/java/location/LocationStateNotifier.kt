/*
 * One shared instance passes a state value to every added listener, in the order they were added.
 * The copy-on-write list lets a listener be added during a notification; that loop still runs over
 * the old snapshot.
 */
package location

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells listeners that location access or the location service changed.
 */
class LocationStateNotifier private constructor() {

    private val listeners = CopyOnWriteArrayList<(Any?) -> Unit>()

    fun addListener(listener: (Any?) -> Unit) {
        listeners.add(listener)
    }

    fun notifyChanged(state: Any?) {
        for (listener in listeners) {
            listener(state)
        }
    }

    companion object {
        private val notifier = LocationStateNotifier()

        @JvmStatic
        fun getInstance(): LocationStateNotifier = notifier
    }
}
