/*
 * BaseDialog subclass that shows a tip text with continue and stop buttons. Continue dismisses by
 * default, and outside taps dismiss through BaseDialog's default. The setters write to the binding
 * created in createContentView, so they work any time after construction.
 */
package ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.function.extensions.hide
import databinding.UsageDialogBinding

class UsageDialog(mContext: Context) : BaseDialog(mContext) {

    private lateinit var binding: UsageDialogBinding

    init {
        baseBinding.contentContainer.setBackground(null)
    }

    /**
     * Called from the BaseDialog constructor. binding has no initializer, so the value assigned
     * here survives this class's own initialization.
     */
    override fun createContentView(parent: ViewGroup?): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent!!.context), R.layout.dialog_flow_usage, parent, false)
        binding.actionContinue.setOnClickListener {
            dismissSafely()
        }
        return binding.root
    }

    fun setStopListener(listener: View.OnClickListener) {
        binding.actionStop.setOnClickListener(listener)
    }

    fun setTip(tip: String) {
        binding.tvTip.setText(tip)
    }

    fun setTexts(tip: String, continueStr: String) {
        binding.tvTip.setText(tip)
        binding.actionContinue.setText(continueStr)
    }

    fun hideStopAction() {
        binding.actionStop.hide()
    }

    /**
     * Replaces the default continue handler, so the dialog no longer dismisses unless the listener
     * does it.
     */
    fun setContinueListener(listener: View.OnClickListener) {
        binding.actionContinue.setOnClickListener(listener)
    }

}
