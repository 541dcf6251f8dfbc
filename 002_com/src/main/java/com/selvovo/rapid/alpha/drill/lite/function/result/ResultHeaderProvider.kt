/*
 * Describes what a result page shows and how it behaves; it is Parcelable so ResultActivity can
 * receive it as an Intent extra. Only getTitle, getHeaderView and type must be implemented; the
 * rest default to no right view, empty extras and non-recall.
 */
package com.selvovo.rapid.alpha.drill.lite.function.result

import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selvovo.rapid.alpha.drill.lite.function.recommend.ResultType

interface ResultHeaderProvider : Parcelable {
    fun getTitle(activity: FragmentActivity): String?
    fun getHeaderView(activity: FragmentActivity): View
    fun getRightView(activity: FragmentActivity): View? = null

    fun type(): ResultType

    fun onHostResume(activity: FragmentActivity) {}

    fun getExtras(): MutableMap<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        fillExtras(map)
        return map
    }

    fun fillExtras(map: MutableMap<String, Any?>) {}

    fun isRecall(): Boolean = false
}
