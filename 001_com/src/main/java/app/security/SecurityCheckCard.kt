/*
 * Supplies the title, header view and tracking value for a security-check result page. It travels
 * between components as a Parcelable that carries only its message. The header is inflated without
 * a parent, its top padding is enlarged, and its text is set to msg.
 */
package app.security

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentActivity
import binding.SecurityCheckResultBinding
import com.lbe.matrix.SystemInfo
import com.selvovo.rapid.drill.function.recommend.ResultType
import com.selvovo.rapid.drill.function.result.ResultHeaderProvider

class SecurityCheckCard(val msg: String = "已解决网络风险") : ResultHeaderProvider {

    override fun type() = ResultType.SECURITY_CHECK

    override fun getTitle(activity: FragmentActivity): String {
        return "网络安全"
    }

    override fun createHeaderView(activity: FragmentActivity): View {
        val binding = SecurityCheckResultBinding.inflate(activity.layoutInflater, null, false)
        // Left and right padding become zero and the bottom is kept. The top adds the value from
        // SystemInfo.r to the layout's own top padding.
        val top = binding.root.paddingTop + SystemInfo.r(activity)
        binding.root.setPadding(0, top, 0, binding.root.paddingBottom)
        binding.messageText.text = msg
        return binding.root
    }

    override fun findTrackTypeValue(): String {
        return "network_optimize_page"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(msg)
    }


    companion object CREATOR : Parcelable.Creator<SecurityCheckCard> {
        override fun createFromParcel(parcel: Parcel): SecurityCheckCard {
            // Reads back the single string that writeToParcel wrote; any added field needs the
            // same write and read order.
            return SecurityCheckCard(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SecurityCheckCard?> {
            return arrayOfNulls(size)
        }
    }

}
