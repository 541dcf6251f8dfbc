/*
 * Confirmation dialog fragment with continue and confirm buttons that logs analytics when shown,
 * when continue is tapped and when closed. Confirm runs the caller's listener and then dismisses.
 * Every dismiss passes through the override, so the close event is also logged after continue or
 * confirm.
 */
package ui.dialog

import android.app.Dialog
import android.view.View
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.function.base.BaseDialogFragment
import com.selvovo.rapid.drill.function.base.BaseViewModel
import core.BaseAppHolder
import databinding.ReturnBreakDialogBinding
import analytics.Analytics

class ReturnBreakDialog : BaseDialogFragment<BaseViewModel, ReturnBreakDialogBinding>() {
    override val layoutId: Int
        get() = R.layout.dialog_confirm_stop
    override val viewModelClass: Class<BaseViewModel>
        get() = BaseViewModel::class.java

    private var confirmListener: View.OnClickListener? = null

    /**
     * Must be set before initViews runs, because the show event reads it.
     */
    private var source = ""

    override fun initViews() {
        binding.btnContinue.setOnClickListener {
            Analytics.of(BaseAppHolder.statusProvider.args())
                .log("event_return_break_continue_click")
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            confirmListener?.onClick(binding.btnConfirm)
            dismiss()
        }
        Analytics.of(BaseAppHolder.statusProvider.args())
            .log("event_return_break_show", "source", source)
    }

    /**
     * Needs binding, so it works only after the views exist. It replaces the default continue
     * handler, which drops that handler's analytics event and dismissal.
     */
    fun setBackListener(listener: View.OnClickListener) {
        binding.btnContinue.setOnClickListener(listener)
    }

    override fun dismiss() {
        Analytics.of(BaseAppHolder.statusProvider.args())
            .log("event_return_break_close_click")
        super.dismiss()
    }

    fun setSource(source: String) {
        this.source = source
    }

    /**
     * Stored rather than bound to a view, so it can be set before the views exist.
     */
    fun setConfirmListener(listener: View.OnClickListener) {
        this.confirmListener = listener
    }

    override fun initDialog(dialog: Dialog) {

    }
}
