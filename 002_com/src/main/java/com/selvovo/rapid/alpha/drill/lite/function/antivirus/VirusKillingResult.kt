/*
 * Supplies the result-screen header after a virus scan: a fixed title, the VIRUS_KILLING type and
 * a view that shows the stored message. It is Parcelable so it can be passed to ResultActivity,
 * and only the message string is written and read back. When the message contains the fixed
 * prefix, the text between that prefix and the fixed suffix is drawn larger.
 */
package com.selvovo.rapid.alpha.drill.lite.function.antivirus

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import appcontext.AppContextHolder
import databinding.VirusKillingResultBinding
import com.lbe.matrix.SystemInfo
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.function.recommend.ResultType
import com.selvovo.rapid.alpha.drill.lite.function.result.ResultHeaderProvider

class VirusKillingResult(
    private val message: String
) : ResultHeaderProvider, Parcelable {

    override fun type(): ResultType = ResultType.VIRUS_KILLING

    override fun getTitle(activity: FragmentActivity): String = "病毒查杀"

    override fun getHeaderView(activity: FragmentActivity): View {
        val binding: VirusKillingResultBinding = VirusKillingResultBinding.inflate(activity.layoutInflater, null, false)
        var view: View = binding.root
        var statusBarHeight: Int = SystemInfo.r(activity)
        // Adds the value from SystemInfo.r to the existing top padding, keeps the bottom padding
        // and sets left and right padding to zero.
        view.setPadding(0, view.paddingTop + statusBarHeight, 0, view.paddingBottom)
        binding.message.text = highlightText(this.message)
        return view
    }

    /**
     * For 已解决3个风险 the span runs from index 3 to index 4, which is the digit 3. Because the span
     * starts at the prefix length, it lines up only when the message begins with the prefix.
     */
    private fun highlightText(str: String): SpannableStringBuilder {
        val prefix = "已解决"
        val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder(str)
        if (str.indexOf(prefix) != -1) {
            val r = AppContextHolder.application!!.resources;
            // The size comes from the sp_36 dimension, read through the global application instead
            // of the passed activity.
            val textSize: Int = r.getDimensionPixelSize(R.dimen.sp_36)
            spannableStringBuilder.setSpan(
                AbsoluteSizeSpan(textSize),
                prefix.length,
                str.indexOf("个风险"),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    override fun describeContents(): Int {
        // Returns 0 because the parcel carries only a string and no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<VirusKillingResult> {
        override fun createFromParcel(parcel: Parcel): VirusKillingResult {
            // Reads back the single string that writeToParcel writes, so the two must stay in
            // step.
            return VirusKillingResult(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VirusKillingResult?> {
            return arrayOfNulls(size)
        }
    }
}
