/*
 * Result-page header for the free Wi-Fi connect flow. The title and message come from string
 * resources, and the track type is fixed. An optional extra string is added to the track
 * parameters when it is set. The extra is the only parcelled state, written and read back as one
 * string.
 */
package result

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.function.recommend.ResultType
import com.selvovo.rapid.drill.function.result.ResultHeaderProvider
import databinding.FreeConnectResultHeaderBinding

/**
 * Result header of the free Wi-Fi connect page. The extra the page was started with travels along
 * into the page's track parameters.
 */
class ResultParams() : ResultHeaderProvider {

    private var extra: String? = null

    fun putExtra(extra: String?) {
        this.extra = extra
    }

    override fun getTitle(activity: FragmentActivity): String {
        return activity.getString(R.string.free_connect_title)
    }

    override fun createHeaderView(activity: FragmentActivity): View {
        val binding = FreeConnectResultHeaderBinding.inflate(activity.layoutInflater, null, false)
        binding.tvMessage.setText(R.string.free_connect_result)
        return binding.root
    }

    override fun findTrackTypeValue(): String = "connect_free"

    override fun fillTrackParams(map: MutableMap<String, Any?>) {
        // A null extra adds no key, so the map never gets "extra" mapped to null.
        if (extra != null) {
            map["extra"] = extra
        }
    }

    override fun type(): ResultType = ResultType.FREE_CONNECT

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(extra)
    }

    /**
     * Named CREATOR so Parcelable lookup finds it as a static field. It reads back the single
     * string that writeToParcel wrote.
     */
    companion object CREATOR : Parcelable.Creator<ResultParams> {
        override fun createFromParcel(parcel: Parcel): ResultParams {
            return ResultParams().apply { putExtra(parcel.readString()) }
        }

        override fun newArray(size: Int): Array<ResultParams?> = arrayOfNulls(size)
    }
}
