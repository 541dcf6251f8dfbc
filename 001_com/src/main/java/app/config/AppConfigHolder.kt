/*
 * Keeps one process-wide AppConfigHolder, created on the first getInstance call under a lock on
 * the companion; its config stays null until something sets it.
 */
package app.config

import config.AppConfig

class AppConfigHolder {
    var config: AppConfig? = null

    companion object {
        private var instance: AppConfigHolder? = null


        fun getInstance(): AppConfigHolder {
            synchronized(this) {
                if (instance == null) {
                    instance = AppConfigHolder()
                }
                return instance!!
            }
        }
    }
}
