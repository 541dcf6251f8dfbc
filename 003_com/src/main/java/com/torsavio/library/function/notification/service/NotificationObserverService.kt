/*
 * Notification listener that keeps a flag saying whether the system has it connected. It exposes
 * the live service through a static instance that is set in onCreate and cleared in onDestroy.
 */
package com.torsavio.library.function.notification.service

import android.service.notification.NotificationListenerService

/** Watches the notifications once the user grants access; running while the system keeps it connected. */
class NotificationObserverService : NotificationListenerService() {

    /**
     * False until onListenerConnected, so a created but not yet bound service reads as not
     * running.
     */
    private var running = false

    fun isRunning(): Boolean = running

    override fun onCreate() {
        super.onCreate()
        // getInstance() stays null until the system has created the service.
        instance = this
    }

    override fun onListenerConnected() {
        running = true
    }

    override fun onListenerDisconnected() {
        running = false
    }

    override fun onDestroy() {
        running = false
        instance = null
        super.onDestroy()
    }

    companion object {
        private var instance: NotificationObserverService? = null

        fun getInstance(): NotificationObserverService? = instance
    }
}
