/*
 * Full-screen dialog that shows a Wi-Fi name with close and confirm buttons, built on BaseDialog's
 * frame. Outside taps never dismiss it and the back key is consumed. Confirm logs an analytics
 * event before calling the caller's listener, while setCloseListener replaces the default close
 * action, which dismisses.
 */
package ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.selvovo.rapid.drill.R
import core.BaseAppHolder
import databinding.FreeWifiDialogBinding
import utils.Dimens
import analytics.Analytics

class FreeWifiDialog(mContext: Context) : BaseDialog(mContext) {

    private lateinit var binding: FreeWifiDialogBinding

    /**
     * Runs after BaseDialog's init, so the dialog exists and the content view has already been
     * added.
     */
    init {
        baseBinding.contentContainer.setBackground(null)
        dialog!!.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun createContentView(parent: ViewGroup?): View {
        // Called from the base constructor. binding has no initializer, so the value set here
        // survives this class's own initialization.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent!!.context), R.layout.dialog_free_wifi, parent, false)
        binding.actionClose.setOnClickListener {
            dismissSafely()
        }

        val padding = Dimens.dp(24f)
        baseBinding.contentWrapper.setPadding(padding, padding, padding, padding)

        // The dialog already exists when this runs, so the key listener can be attached here.
        bindKeyListener()

        return binding.root
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    fun setWifiName(wifName: String) {
        binding.tvWifiName.text = wifName
    }

    /**
     * Replaces the default dismissing handler, so the given listener has to dismiss the dialog
     * itself if needed.
     */
    fun setCloseListener(listener: View.OnClickListener) {
        binding.actionClose.setOnClickListener(listener)
    }

    fun setConfirmListener(listener: View.OnClickListener) {
        binding.actionConfirm.setOnClickListener {
            BaseAppHolder.statusProvider.args()
                .let { Analytics.of(it).log("event_connect_free_dialog_confirm") }
            listener.onClick(it)
        }
    }


}
