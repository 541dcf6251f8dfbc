package com.selvovo.rapid.drill.function.result

import com.selvovo.rapid.alpha.drill.lite.function.result.ResultFirstEnterStore

/**
 * Whether the first-result-page key event is still to be reported. Kept in the same store as the
 * lite ResultActivity's, so the event goes out once.
 */
object ResultKeyEventFlag {
    var shouldReport: Boolean
        get() = ResultFirstEnterStore.INSTANCE.isFirstEnter
        set(value) = ResultFirstEnterStore.INSTANCE.setFirstEnter(value)
}
