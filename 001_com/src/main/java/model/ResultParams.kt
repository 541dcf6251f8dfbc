/*
 * Carries a cleaner's result header through an Intent. It supplies the page title, builds the
 * header view from the stored size and text, and gives its ResultType, lowercased, as the track
 * value.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selvovo.rapid.drill.function.recommend.ResultType
import com.selvovo.rapid.drill.function.result.ResultHeaderProvider
import com.selvovo.rapid.drill.function.utils.FileSizeFormatter
import databinding.CleanResultHeaderBinding

/**
 * Result header of the cleaners: the freed size in bytes (number and unit) above a short text.
 */
class ResultParams(
    private val title: String,
    private val size: Long,
    private val desc: String,
    private val type: ResultType
) : ResultHeaderProvider, Parcelable {

    override fun getTitle(activity: FragmentActivity): String = title

    override fun createHeaderView(activity: FragmentActivity): View {
        // Inflated with no parent, so the caller attaches the returned root wherever the result
        // page places its header.
        val binding = CleanResultHeaderBinding.inflate(activity.layoutInflater, null, false)
        val parts = FileSizeFormatter.formatSizeParts(size, false)
        binding.tvSize.text = parts[0]
        binding.tvUnit.text = parts[1]
        binding.tvDesc.text = desc
        return binding.root
    }

    /**
     * For example, ResultType.CLEAN_GARBAGE gives "clean_garbage".
     */
    override fun findTrackTypeValue(): String = type.name.lowercase()

    override fun type(): ResultType = type

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order createFromParcel reads them back. The type goes by constant
     * name, so renaming a ResultType constant makes valueOf throw on a parcel that holds the old
     * name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeLong(size)
        out.writeString(desc)
        out.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<ResultParams> {
        override fun createFromParcel(parcel: Parcel): ResultParams {
            return ResultParams(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                ResultType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ResultParams?> {
            return arrayOfNulls(size)
        }
    }
}
