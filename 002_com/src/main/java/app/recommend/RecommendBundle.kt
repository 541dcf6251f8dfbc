/*
 * Parcelable settings for a recommendation list, with defaults for location, count, ad page names
 * and ad positions, and an optional result filter. writeToParcel and CREATOR must keep the same
 * field order, or the values are read into the wrong fields.
 */
package app.recommend

import android.os.Parcel
import android.os.Parcelable
import com.selvovo.rapid.alpha.drill.lite.function.recommend.ResultType

data class RecommendBundle(
    val location: String = "",
    val maxRecommend: Int = 3,
    val topAdsPageName: String? = null,
    val topAdsPosition: Int = 1,
    val bottomAdsPageName: String? = null,
    val bottomAdsPosition: Int = -1,
    val filterType: ResultType? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(location)
        writeInt(maxRecommend)
        writeString(topAdsPageName)
        writeInt(topAdsPosition)
        writeString(bottomAdsPageName)
        writeInt(bottomAdsPosition)
        // The nullable enum is written as a 0 or 1 flag, followed by its name only when it is
        // present, so reading checks the flag before reading a string.
        if (filterType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(filterType.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecommendBundle> {
        override fun createFromParcel(parcel: Parcel): RecommendBundle =
            RecommendBundle(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else ResultType.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<RecommendBundle?> =
            arrayOfNulls(size)
    }
}
