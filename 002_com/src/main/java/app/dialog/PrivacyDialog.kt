/*
 * Shows a full-screen privacy consent dialog that cannot be cancelled, with clickable policy links
 * in its text. Accepting runs Bootstrap and Tracker initialization, starts SplashActivity and
 * finishes the host activity. Exiting only finishes the host.
 */
package app.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.App
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseDialogFragment
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseViewModel
import com.selvovo.rapid.alpha.drill.lite.function.splash.SplashActivity
import com.selvovo.rapid.alpha.drill.lite.function.utils.SpanLinkifier
import databinding.PrivacyDialogBinding
import startup.Bootstrap
import tracking.Tracker

class PrivacyDialog constructor(
    private val layoutId: Int = R.layout.privacy_dialog,
    private val viewModelClass: Class<BaseViewModel> = BaseViewModel::class.java
) : BaseDialogFragment<BaseViewModel, PrivacyDialogBinding>() {

    init {
        // This and the isCancelable override both report false, so back presses and outside
        // touches do not dismiss it.
        isCancelable = false
    }

    override fun getLayoutId(): Int = layoutId

    override fun getViewModelClass(): Class<BaseViewModel> {
        return viewModelClass
    }

    override fun initView() {
        val tv = binding.contentText
        tv.text = SpanLinkifier.buildPolicyText(App.app!!)
        // LinkMovementMethod makes the link spans respond to taps, and the transparent highlight
        // hides the tap colour.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = Color.TRANSPARENT

        binding.acceptButton.setOnClickListener {
            onAcceptClick(it)
        }
        binding.exitButton.setOnClickListener {
            onExitClick(it)
        }
    }

    fun onAcceptClick(view: View) {
        Bootstrap.initialize(App.app!!)
        // activity is null once the fragment is detached; then nothing is started or finished,
        // while both initialize calls still run.
        activity?.startActivity(Intent(getActivity(), SplashActivity::class.java))
        Tracker.initialize(App.app!!)
        dismiss()
        activity?.finish()
    }

    fun onExitClick(view: View) {
        activity?.finish()
        dismiss()
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun isKeyListenerEnabled(): Boolean {
        return true
    }

    override fun setupDialog(dialog: Dialog) {
        // The dialog exists only from here on, not at construction.
        val window = dialog.window
        window?.apply {
            setGravity(Gravity.CENTER)
            // MATCH_PARENT in both directions makes the window fill the screen.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
