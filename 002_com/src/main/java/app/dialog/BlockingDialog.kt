/*
 * Shows a dialog the user cannot close. setupDialog turns off cancel and outside-touch cancel, and
 * sends every key event to onDialogKey.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseDialogFragment
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseViewModel
import databinding.BlockingDialogBinding

class BlockingDialog constructor(
    private val layoutId: Int = R.layout.blocking_dialog,
    private val viewModelClass: Class<BaseViewModel> = BaseViewModel::class.java
) : BaseDialogFragment<BaseViewModel, BlockingDialogBinding>() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun setupDialog(dialog: Dialog) {
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener { di, i, event ->
            onDialogKey(
                di,
                i,
                event
            )
        }
    }

    fun onDialogKey(di: DialogInterface, i: Int, event: KeyEvent): Boolean {
        // This returns false only for a back-key ACTION_DOWN. Every other key event, including
        // back ACTION_UP, returns true, which marks it as handled.
        return i != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_DOWN
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return viewModelClass
    }

    override fun initView() {
    }
}
