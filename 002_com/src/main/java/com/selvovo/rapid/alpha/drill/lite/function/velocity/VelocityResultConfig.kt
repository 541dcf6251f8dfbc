package com.selvovo.rapid.alpha.drill.lite.function.velocity

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lbe.matrix.SystemInfo
import com.selvovo.rapid.alpha.drill.lite.function.recommend.ResultType
import com.selvovo.rapid.alpha.drill.lite.function.result.ResultHeaderProvider
import com.selvovo.rapid.drill.function.velocity.SpeedTestState
import databinding.VelocityResultProviderBinding

/**
 * Result header of the speed test: the bandwidth the download equals and the three measured
 * values, read from SpeedTestState. It holds no state of its own, so its parcel is empty.
 */
class VelocityResultConfig() : ResultHeaderProvider, Parcelable {

    override fun type(): ResultType = ResultType.NETWORK_VELOCITY

    override fun getTitle(activity: FragmentActivity): String = "网络测速"

    override fun getHeaderView(activity: FragmentActivity): View {
        val binding = VelocityResultProviderBinding.inflate(activity.layoutInflater, null, false)
        val view: View = binding.root
        // Adds the status bar height to the top padding, since the result page is immersive.
        view.setPadding(0, view.paddingTop + SystemInfo.r(activity), 0, view.paddingBottom)
        binding.tvBandwidth.text = "相当于" + SpeedTestState.bandwidthText() + "宽带"
        binding.tvDelay.text = valueOrDash(SpeedTestState.delayText(), "ms")
        binding.tvDownload.text = valueOrDash(SpeedTestState.downloadText(), "MB/s")
        binding.tvUpload.text = valueOrDash(SpeedTestState.uploadText(), "MB/s")
        return view
    }

    /**
     * An item that was not measured shows the dash, as on the test page.
     */
    private fun valueOrDash(value: String, unit: String): String =
        if (value.isEmpty()) "—" else value + unit

    constructor(parcel: Parcel) : this()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<VelocityResultConfig> {
        override fun createFromParcel(parcel: Parcel): VelocityResultConfig = VelocityResultConfig(parcel)

        override fun newArray(size: Int): Array<VelocityResultConfig?> = arrayOfNulls(size)
    }
}
