/*
 * Carries recommendation-page settings between components as a Parcelable. These cover where the
 * page is shown, how many items it holds, optional top and bottom ad placements, and an optional
 * result-type filter. writeToParcel and createFromParcel must handle the same seven values in the
 * same order.
 */
package recommend

import android.os.Parcel
import android.os.Parcelable
import com.selvovo.rapid.drill.function.recommend.ResultType

data class RecommendBundle(

    val location: String = "finish_page",

    val maxRecommend: Int = 3,

    val topAdsPageName: String? = null,

    val topAdsPosition: Int = 1,

    val bottomAdsPageName: String? = null,

    val bottomAdsPosition: Int = -1,

    val filterType: ResultType? = null

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RecommendBundle> {

        override fun createFromParcel(parcel: Parcel): RecommendBundle {

            // Reading location with !! relies on the non-null field always having been written as
            // a string.
            return RecommendBundle(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else ResultType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<RecommendBundle?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(location)
        out.writeInt(maxRecommend)
        out.writeString(topAdsPageName)
        out.writeInt(topAdsPosition)
        out.writeString(bottomAdsPageName)
        out.writeInt(bottomAdsPosition)
        // A 0 flag stands for a null filter. A 1 flag is followed by the enum name, which
        // ResultType.valueOf reads back, so a name that no longer matches a constant throws on
        // reading.
        if (filterType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(filterType.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
