package com.selvovo.rapid.alpha.drill.lite.ads

/**
 * Ad page names of the pages that end in the result page.
 */
object AdsPageName {

    /**
     * Placements of one result page: the two native slots of its recommendation list, the insert
     * shown on entering and the one shown on leaving. NULL has none.
     */
    enum class AdsPage(
        val nativeAdPage: String?,
        val nativeAdPageB: String?,
        val resultInsert: String?,
        val resultBack: String?
    ) {
        NULL(null, null, null, null),
        ANTIVIRUS(
            "antivirus_finish_native",
            "antivirus_finish_native_b",
            "antivirus_finish_standalone",
            "antivirus_finish_back_standalone"
        ),
        SECURITY_CHECK(
            "security_examine_finish_native",
            "security_examine_finish_native_b",
            "security_examine_finish_standalone",
            "security_examine_finish_back_standalone"
        )
    }
}
