package com.selvovo.rapid.drill.ads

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
        SECURITY_CHECK(
            "security_examine_finish_native",
            "security_examine_finish_native_b",
            "security_examine_finish_standalone",
            "security_examine_finish_back_standalone"
        ),
        VIDEO_CLEAN(
            "video_clean_finish_native",
            "video_clean_finish_native_b",
            "video_clean_finish_standalone",
            "video_clean_finish_back_standalone"
        ),
        FREE_CONNECT(
            "connect_free_finish_native",
            "connect_free_finish_native_b",
            "connect_free_finish_standalone",
            "connect_free_finish_back_standalone"
        )
    }
}
