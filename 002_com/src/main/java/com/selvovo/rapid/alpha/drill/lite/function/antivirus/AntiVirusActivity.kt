/*
 * Hosts the antivirus scan screen and decides whether opening it runs a new scan. start compares a
 * stored time with a six-hour interval. It either launches this activity or opens the result page
 * straight away. Back and close both lead to a confirm dialog behind ExitGate. Confirming shows
 * the preloaded ad, then opens MainActivity and finishes. onDestroy releases the shared
 * AntiVirusManager.
 */
package com.selvovo.rapid.alpha.drill.lite.function.antivirus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lbe.matrix.SystemInfo
import com.torsavio.library.function.antivirus.AntiVirusManager
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.ads.AdsManager
import com.selvovo.rapid.alpha.drill.lite.ads.AdsPageName
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseActivity
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseViewModel
import com.selvovo.rapid.alpha.drill.lite.function.main.MainActivity
import com.selvovo.rapid.alpha.drill.lite.function.result.ResultActivity
import databinding.ActivityAntiVirusBinding
import app.dialog.ActionDialog
import util.ExitGate
import storage.KeyValueStore
import java.util.concurrent.TimeUnit

open class AntiVirusActivity :
    BaseActivity<BaseViewModel, ActivityAntiVirusBinding>() {

    override fun getLayoutId() = R.layout.activity_anti_virus

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    private var stopDialog: ActionDialog? = null
    var stopConfirmed = false

    companion object {

        /**
         * Six hours. With a scan stored at time T, a call at T + 5 h sees 5 h elapsed and opens
         * the result page. A call at T + 6.5 h sees 6.5 h elapsed and scans again.
         */
        private var scanIntervalMillis = TimeUnit.HOURS.toMillis(6)

        val intervalMillis: Long
            get() = scanIntervalMillis

        fun start(cxt: Context, source:String = "feature", forceScan: Boolean = false) {
            // A missing key reads as 0, so the first call always scans. Within the interval, the
            // result page opens without a new scan, unless forceScan asks for one.
            if (forceScan || isScanExpired()) {
                cxt.startActivity(Intent(cxt, AntiVirusActivity::class.java).apply {
                    putExtra("source", source)
                    // CLEAR_TOP removes activities above an existing instance of this screen in
                    // the task instead of stacking a second one.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                })
            } else {
                ResultActivity.launch(cxt, VirusKillingResult("未扫描到病毒"), AdsPageName.AdsPage.ANTIVIRUS)
            }
        }

        fun isScanExpired(): Boolean {
            val lastScanTime = KeyValueStore.getLong("pre_anti_virus_time", 0)
            val currentTime = System.currentTimeMillis()
            // The comparison is strict, so exactly six hours after the stored time still counts as
            // not expired.
            return (currentTime - lastScanTime) > intervalMillis
        }
    }

    override fun initView() {
        bindClickListeners()
        showFragment(AntiVirusFragment.newInstance())

        readSourceExtra()

        // Preloads the ad that showAdThenFinish shows under the same name when the user confirms
        // leaving.
        AdsManager.preload(this, "antivirus_after_standalone")
    }

    private fun readSourceExtra() {
        val params = HashMap<String, String>()

        val source = intent.getStringExtra("source")
    }

    private fun bindClickListeners() {
        binding.backButton.setOnClickListener { onBackButtonClicked(it) }
        binding.closeButton.setOnClickListener { onCloseButtonClicked(it) }
    }

    private fun onBackButtonClicked(v: View) {
        onBackPressed()
    }

    private fun onCloseButtonClicked(v: View) {
        onBackPressed()
    }

    /**
     * The back button, the close button and system back all end here. super is not called, so
     * leaving always goes through the gate and then the confirm dialog.
     */
    override fun onBackPressed() {
        if (!ExitGate.isAllowed()) {
            return
        }

        showStopDialog()
    }

    /**
     * 展示停止（退出）扫描确认弹窗
     */
    private fun showStopDialog() {
        // Each back press creates a new dialog, which replaces the one held before.
        stopDialog = ActionDialog().apply {
            setMessage("")
            setConfirmListener { onStopConfirmed(it) }
        }

        // If this check fails, the dialog is created but never shown, and back has no visible
        // effect.
        if (SystemInfo.w(this)) {
            stopDialog?.show(supportFragmentManager, "stopDialog")
        }
    }

    private fun onStopConfirmed(v: View) {
        stopDialog?.dismiss()
        stopConfirmed = true
        showAdThenFinish()
    }

    private fun showAdThenFinish() {
        // launchMainAndFinish is the callback passed to showAd, so the screen stays open until
        // showAd calls it.
        AdsManager.showAd(this, "antivirus_after_standalone") {
            launchMainAndFinish()
        }
    }

    private fun launchMainAndFinish() {
        if (SystemInfo.w(this)) {
            startActivity(Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
        // finish runs even when the check above blocks starting MainActivity.
        finish()
    }

    /**
     * Called from initView and again by AntiVirusFragment once progress reaches 100. The
     * activity's source extra is copied into the fragment's arguments, and a bundle is created
     * when there is none. commitAllowingStateLoss lets the swap go through after state has been
     * saved.
     */
    fun showFragment(fragment: Fragment) {
        if (isFinishing) {
            return
        }

        supportFragmentManager.beginTransaction()
            .apply {
                fragment.arguments?.also { bundle ->
                    bundle.putString("source", intent.getStringExtra("source"))
                } ?: run {
                    fragment.arguments = Bundle().apply {
                        putString("source", intent.getStringExtra("source"))
                    }
                }

                replace(R.id.container, fragment)
            }
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()

        stopDialog?.dismiss()
        // Releases the shared scan manager when this screen is destroyed.
        AntiVirusManager.instance.release()
    }


    /**
     * Toggles the back button. INVISIBLE keeps the button's layout space.
     */
    fun setScanButtonVisible(visible: Boolean) {
        binding.backButton.visibility = if (visible) View.VISIBLE else
            View.INVISIBLE
    }
}
