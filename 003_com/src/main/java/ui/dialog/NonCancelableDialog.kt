/*
 * Dialog fragment with the progress layout that the user cannot dismiss: initDialog turns off
 * cancelling and outside-touch cancelling.
 */
package ui.dialog

import android.app.Dialog
import android.view.KeyEvent
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.function.base.BaseDialogFragment
import com.selvovo.rapid.drill.function.base.BaseViewModel
import databinding.NonCancelableDialogBinding

class NonCancelableDialog(
    override val layoutId: Int = R.layout.app_dialog_progress,
    override val viewModelClass: Class<BaseViewModel> = BaseViewModel::class.java,
) : BaseDialogFragment<BaseViewModel, NonCancelableDialogBinding>() {

    override fun initViews() {

    }

    override fun initDialog(dialog: Dialog) {
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        //在内部监听返回的点击事件
        dialog.setOnKeyListener { dialog, keyCode, event ->
            keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_DOWN
        }
    }
}
