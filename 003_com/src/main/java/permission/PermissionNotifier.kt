package permission

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells listeners that a runtime permission request came back.
 */
object PermissionNotifier {

    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    @JvmStatic
    fun onResult() {
        for (listener in listeners) {
            listener()
        }
    }
}
