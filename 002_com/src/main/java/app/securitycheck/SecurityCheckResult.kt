/*
 * Result header for the security check: it inflates a layout showing msg, gives a fixed title and
 * reports ResultType.SECURITY_CHECK. msg is its only parcelled field, so that string is all that
 * survives being passed between components.
 */
package app.securitycheck

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lbe.matrix.SystemInfo
import com.selvovo.rapid.alpha.drill.lite.function.recommend.ResultType
import com.selvovo.rapid.alpha.drill.lite.function.result.ResultHeaderProvider
import databinding.SecurityCheckBinding

class SecurityCheckResult(
    val msg: String = "已解决网络风险",
) : ResultHeaderProvider {
    override fun getHeaderView(activity: FragmentActivity): View {
        val binding = SecurityCheckBinding.inflate(activity.layoutInflater, null, false)
        // The top padding grows by whatever SystemInfo.r returns for the activity, the side
        // padding is set to zero and the bottom padding is kept.
        binding.root.setPadding(
            0,
            binding.root.paddingTop + SystemInfo.r(activity),
            0,
            binding.root.paddingBottom
        )
        binding.messageText.text = msg
        return binding.root
    }

    override fun getTitle(activity: FragmentActivity): String = "网络安全"

    override fun type(): ResultType = ResultType.SECURITY_CHECK

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(msg)
    }

    companion object CREATOR : Parcelable.Creator<SecurityCheckResult> {
        override fun createFromParcel(parcel: Parcel): SecurityCheckResult =
            SecurityCheckResult(parcel.readString()!!)

        override fun newArray(size: Int): Array<SecurityCheckResult?> = arrayOfNulls(size)
    }
}
