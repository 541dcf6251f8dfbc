/*
 * Parcelable contract that travels in the Intent to ResultActivity. It supplies the screen title,
 * header view, optional right view, tracking values and result type. getTrackParams builds a new
 * map on each call by passing it to fillTrackParams, so implementers add their extra keys there.
 * isRecall defaults to false, which hides the depth card and leaves ad names without the prefix.
 */
package com.selvovo.rapid.drill.function.result

import android.os.Parcelable
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.selvovo.rapid.drill.function.recommend.ResultType

interface ResultHeaderProvider : Parcelable {

    fun getTitle(activity: FragmentActivity): String

    fun createHeaderView(activity: FragmentActivity): View

    fun createRightView(activity: FragmentActivity): View? {
        return null
    }

    fun onPageResume(activity: FragmentActivity) {
    }

    fun findTrackTypeValue(): String

    fun fillTrackParams(map: MutableMap<String, Any?>) {}

    fun type(): ResultType?

    fun getTrackParams(): Map<String, Any?> {
        val params = mutableMapOf<String, Any?>()
        fillTrackParams(params)
        return params
    }

    val isRecall: Boolean get() = false
}
