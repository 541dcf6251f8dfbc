/*
 * Shows a confirm-or-cancel dialog whose message and confirm callback the caller sets before it is
 * shown. initView wires both buttons. Confirming runs the callback with the confirm button as the
 * clicked view, then dismisses.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseDialogFragment
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseViewModel
import databinding.ActionDialogBinding

class ActionDialog : BaseDialogFragment<BaseViewModel, ActionDialogBinding>() {
    /**
     * This is read only in initView, so a value set after the view is built never reaches the
     * text.
     */
    private var message: String = ""
    private var confirmListener: View.OnClickListener? = null

    override fun getLayoutId(): Int = R.layout.action_dialog

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java
    override fun setupDialog(dialog: Dialog) {
    }

    override fun initView() {
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        // An empty message keeps the layout's own question.
        if (message.isNotEmpty()) binding.messageText.text = message
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    fun onConfirmClick(view: View) {
        // With no listener set, confirming just dismisses, the same as cancel.
        confirmListener?.onClick(binding.confirmButton)
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setConfirmListener(listener: View.OnClickListener) {
        this.confirmListener = listener
    }
}
