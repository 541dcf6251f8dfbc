/*
 * Keeps one process-wide Holder, created on the first getInstance call, whose mutable config any
 * caller may set or read.
 */
package app.holder

import config.AppConfig

class Holder {

    companion object {

        private var instance: Holder? = null

        // Lazily creates the shared instance under a lock
        fun getInstance(): Holder? {

            return synchronized(this) {

                if (instance == null) {
                    instance = Holder()
                }

                return@synchronized instance
            }
        }
    }

    /**
     * Starts null, and nothing here loads it, so callers must assign it before reading.
     */
    var config: AppConfig? = null
}
