/*
 * Supplies the title, header view and result type of the free Wi-Fi connect result page. It
 * implements Parcelable with no fields, so any instance can be written to and rebuilt from a
 * Parcel.
 */
package results

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.function.recommend.ResultType
import com.selvovo.rapid.alpha.drill.lite.function.result.ResultHeaderProvider
import databinding.FreeConnectResultHeaderBinding

/**
 * Result header of the free Wi-Fi connect page (the free-connect header layout).
 */
class WifiConnectResult() : ResultHeaderProvider {

    override fun getTitle(activity: FragmentActivity): String? = activity.getString(R.string.wificonnect_title)

    override fun getHeaderView(activity: FragmentActivity): View {
        // Inflated with no parent and not attached, so the returned root is free to be added
        // wherever the header is placed.
        val binding = FreeConnectResultHeaderBinding.inflate(activity.layoutInflater, null, false)
        binding.tvMessage.setText(com.selvovo.rapid.drill.R.string.free_connect_result)
        return binding.root
    }

    override fun type(): ResultType = ResultType.FREE_CONNECT

    override fun describeContents(): Int = 0

    /**
     * Nothing is written because the object holds no state. createFromParcel likewise reads
     * nothing and builds a fresh instance.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<WifiConnectResult> {
        override fun createFromParcel(parcel: Parcel): WifiConnectResult = WifiConnectResult()

        override fun newArray(size: Int): Array<WifiConnectResult?> = arrayOfNulls(size)
    }
}
