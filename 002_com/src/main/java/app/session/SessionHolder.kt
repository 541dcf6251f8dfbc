/*
 * Keeps one lazily created shared SessionHolder whose AppConfig any caller can read or replace.
 */
package app.session

import config.AppConfig

class SessionHolder {
    var config: AppConfig? = null

    companion object {
        private var instance: SessionHolder? = null
        fun getInstance(): SessionHolder {
            // Locking on the companion stops concurrent first calls from creating two instances.
            synchronized(this) {
                if (instance == null) instance = SessionHolder()
                return instance!!
            }
        }
    }
}
