/*
 * Supplies the header view, title and tracking value for the network security result page, and can
 * be parcelled with its single message field. createHeaderView inflates the header without a
 * parent, adds SystemInfo.r(activity) to its top padding, zeroes the left and right padding and
 * shows the message.
 */
package result

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lbe.matrix.SystemInfo
import com.selvovo.rapid.drill.function.recommend.ResultType
import com.selvovo.rapid.drill.function.result.ResultHeaderProvider
import databinding.SecurityCheckHeaderBinding

class SecurityCheckResult(
    private val msg: String = "已解决网络风险"
) : ResultHeaderProvider, Parcelable {

    /**
     * The tracking value names the network optimize page, while type() reports SECURITY_CHECK.
     */
    override fun findTrackTypeValue(): String = "network_optimize_page"

    override fun createHeaderView(activity: FragmentActivity): View {
        val binding = SecurityCheckHeaderBinding.inflate(activity.layoutInflater, null, false)
        val topPadding = binding.root.paddingTop + SystemInfo.r(activity)
        binding.root.setPadding(0, topPadding, 0, binding.root.paddingBottom)
        binding.tvMessage.text = msg
        return binding.root
    }

    override fun getTitle(activity: FragmentActivity): String {
        return "网络安全"

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun type(): ResultType {
        return ResultType.SECURITY_CHECK
    }

    /**
     * Only msg is written, and CREATOR reads it back with !!, which relies on the constructor
     * parameter being non-null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(msg)
    }

    companion object CREATOR : Parcelable.Creator<SecurityCheckResult> {
        override fun createFromParcel(parcel: Parcel): SecurityCheckResult {
            return SecurityCheckResult(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SecurityCheckResult?> {
            return arrayOfNulls(size)
        }
    }

}
