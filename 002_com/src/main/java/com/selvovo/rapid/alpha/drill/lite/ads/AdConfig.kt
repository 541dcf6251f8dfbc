package com.selvovo.rapid.alpha.drill.lite.ads

/**
 * Whether a page's ad is switched on.
 */
object AdConfig {

    fun isEnabled(page: String): Boolean = AdsManager.isAdEnabled(page)
}
