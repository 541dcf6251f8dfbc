/*
 * Data for one result list item: an icon, title, button and description strings, and a ResultType.
 * It reports view type 2 to the multi-type adapter.
 */
package app.recommend

import adapter.MultiTypeItem as MultiItem
import androidx.annotation.DrawableRes
import com.selvovo.rapid.alpha.drill.lite.function.recommend.ResultType

data class ResultBean(
    @DrawableRes val leftIconResId: Int,
    val titleResId: String?,
    val btnResId: String?,
    val type: ResultType,
    val desStr: String?,
) : MultiItem {
    override fun getItemType(): Int = 2
}
