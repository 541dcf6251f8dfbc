/*
 * One result-list row holding an icon, title, button text, description and result type.
 * getItemType always returns 2, which lets a multi-type adapter tell these rows apart.
 */
package recommend

import adapter.MultiTypeItem
import androidx.annotation.DrawableRes
import com.selvovo.rapid.drill.function.recommend.ResultType

data class ResultBean(

    /**
     * 左侧图标id
     */
    @DrawableRes
    val leftIconResId: Int,
    /**
     * 标题
     */
    val title: String?,
    /**
     * 按钮文字
     */
    val buttonText: String?,
    /**
     * 结果类型
     */
    val type: ResultType,
    /**
     * 描述文字
     */
    val desStr: String?

) : MultiTypeItem {

    override fun getItemType(): Int {
        return 2
    }

}
