package storage

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

/**
 * Named key-value sections over SharedPreferences; byte values are kept Base64-encoded.
 * `StorageFactory.of(context).section("page_ads_configuration").getBytes(key, null)`.
 */
object StorageFactory {
    fun of(context: Context?): Storage {
        return Storage(context?.applicationContext)
    }

    class Storage(private val context: Context?) {
        fun section(name: String): Section {
            return Section(context?.getSharedPreferences(name, Context.MODE_PRIVATE))
        }
    }

    /**
     * With no context behind it, every read gives the default.
     */
    class Section(private val prefs: SharedPreferences?) {
        fun getBytes(key: String, defValue: ByteArray?): ByteArray? {
            val encoded = prefs?.getString(key, null) ?: return defValue
            return Base64.decode(encoded, Base64.NO_WRAP)
        }
    }
}
