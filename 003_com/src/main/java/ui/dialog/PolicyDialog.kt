/*
 * Non-cancellable policy dialog fragment, centred and stretched to full size in initDialog, with
 * tappable links in its text. Agree logs an event and calls the attribution, consent and matrix
 * helpers. It then loads the stored ads configuration, binds tracking and starts bootstrap, and
 * finally opens SplashActivity, dismisses itself and finishes the host Activity. Deny logs an
 * event and finishes the host Activity.
 */
package ui.dialog

import android.app.Dialog
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.ViewGroup
import adloader.AdLoaderFactory
import com.lbe.attribute.AttributeHelper
import com.lbe.matrix.MatrixHelper
import com.meet.module_base.BaseApp
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.function.base.BaseDialogFragment
import com.selvovo.rapid.drill.function.base.BaseViewModel
import com.selvovo.rapid.alpha.drill.lite.function.splash.SplashActivity
import com.selvovo.rapid.drill.function.utils.PolicyTextHelper
import consent.ConsentManager
import core.BaseAppHolder
import databinding.PolicyDialogBinding
import startup.Bootstrap
import storage.StorageFactory
import tracking.Tracker
import analytics.Analytics

class PolicyDialog(
    override val layoutId: Int = R.layout.dialog_private_layout,
    override val viewModelClass: Class<BaseViewModel> = BaseViewModel::class.java,
) : BaseDialogFragment<BaseViewModel, PolicyDialogBinding>() {

    init {
        // Also enforced by the isCancelable override below, so back presses and outside taps do
        // not dismiss the fragment.
        isCancelable = false
    }

    override fun initDialog(dialog: Dialog) {
        // The dialog exists only from here on, not at construction.
        val window = dialog.window
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun initViews() {
        // statusProvider.args() must be non-null here, since the !! throws otherwise.
        binding.tvContent.text = PolicyTextHelper.getPolicyText(BaseAppHolder.statusProvider.args()!!)
        // Needed for the clickable spans built by PolicyTextHelper to react to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        // A fully transparent highlight, so tapped links show no background colour.
        binding.tvContent.highlightColor = 0x00000000
        binding.btnAgree.setOnClickListener {
            Analytics.of(BaseAppHolder.statusProvider.args()).log("policy_dialog_confirm")
            AttributeHelper.report()
            ConsentManager.instance().update(null)
            // Consent is recorded before the ads configuration is loaded and tracking and
            // bootstrap start.
            MatrixHelper.setGdpr(context, true)
            loadAdsConfig()
            Tracker.instance.bind(BaseAppHolder.statusProvider.args()!!)
            Bootstrap.helper.start(BaseAppHolder.statusProvider.args())
            activity?.startActivity(
                Intent(
                    activity,
                    SplashActivity::class.java
                )
            )
            // The splash Activity is started before the host finishes, so the task still has an
            // Activity to show.
            this@PolicyDialog.dismiss()
            activity?.finish()
        }
        binding.btnDeny.setOnClickListener {
            Analytics.of(BaseAppHolder.statusProvider.args()).log("policy_dialog_deny")
            activity?.finish()
            this@PolicyDialog.dismiss()
        }

    }

    override fun isCancelable(): Boolean {
        return false
    }

    /**
     * Reads the bytes from the page_ads_configuration section, using the strict key when
     * MatrixHelper.isStrict is true and the normal key otherwise. Nothing is loaded when no bytes
     * are stored or in a debug build, and any exception is swallowed.
     */
    fun loadAdsConfig() {
        val storage = StorageFactory.of(BaseAppHolder.statusProvider.args())
            .section("page_ads_configuration")
        try {
            val bs: ByteArray? = storage.getBytes(
                if (MatrixHelper.isStrict(
                        BaseAppHolder.statusProvider.args()
                    )
                ) "key_strict_ads_configuration" else "key_ads_configuration",
                null
            )
            if (bs != null && !BaseApp.isDebug()) {
                AdLoaderFactory.instance().loadConfig(bs)
            }
        } catch (e: Exception) {
        }
    }

    override fun shouldHandleBackKey(): Boolean {
        return true
    }
}
