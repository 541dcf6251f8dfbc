/*
 * Shows the details of one Wi-Fi network and drives connecting to it. start puts the network into
 * the SessionHolder config and the finish-on-connect choice into companion state; initView reads
 * that config, binds it, and observes the view model's Wi-Fi list, rebinding whenever an entry
 * with the same key arrives. onClick picks a connect path from the network's state and arms a
 * 15-second retry timer. bindWifiInfo runs on every refresh and either cancels those timers once
 * connected or shows the retry state when the status reports a password failure. A native ad is
 * loaded into llAdContainer and released through clearAd on dismissal, on reload and on
 * destruction.
 */
package com.selvovo.rapid.alpha.drill.lite.function.wifi.detail

import adloader.AdEventListener
import adloader.AdLoadCallback
import adloader.AdLoaderFactory
import adloader.NativeAd
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import appcontext.AppContextHolder
import com.lbe.matrix.SystemInfo
import com.lbe.uniads.UniAds
import com.lbe.uniads.UniAdsExtensions
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.ads.AdManager
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseActivity
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseViewModel
import com.selvovo.rapid.alpha.drill.lite.function.security.SecurityActivity
import com.selvovo.rapid.alpha.drill.lite.function.utils.Toaster
import com.selvovo.rapid.alpha.drill.lite.function.utils.hide
import com.selvovo.rapid.alpha.drill.lite.function.utils.show
import databinding.ActivityWifiInfoBinding
import app.session.SessionHolder
import viewmodel.HomeViewModel
import wifimanager.Tracker
import wifi.WifiHelper
import config.AppConfig

/**
 * Implements OnClickListener so btnConfirm can take the activity itself as its listener, from both
 * initView and bindWifiInfo.
 */
class WifiInfoActivity : BaseActivity<BaseViewModel, ActivityWifiInfoBinding>(),
    View.OnClickListener {
    private val TAG = "WifiInfoActivity"
    /**
     * The network on screen. It starts as the session config and is replaced by matching list
     * entries; it is not the platform WifiInfo read inside bindWifiInfo.
     */
    var wifiInfo: AppConfig? = null
    private var nativeAd: NativeAd? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Timeout for the mainHandler retry timers, 15000 ms or 15 s; the password path uses the same
     * value as a literal on delayHandler.
     */
    private val delayMillis = 15000L
    val wifiViewModel: HomeViewModel by viewModels()
    /**
     * Kept separate from mainHandler so the password-connection fallback is not cancelled when
     * onClick clears mainHandler.
     */
    var delayHandler: Handler? = Handler(Looper.getMainLooper())

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_info
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initView() {
        SystemInfo.x(this, true)
        wifiViewModel.bindController(Tracker.current())
        val session = SessionHolder.getInstance()
        wifiInfo = session?.config

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        bindWifiInfo(wifiInfo)
        // With a null config nothing is bound here and no confirm listener is attached until a
        // list entry with a matching key arrives.
        if (wifiInfo != null) {
            binding.btnConfirm.setOnClickListener(this)
        }
        binding.btnNoop.setOnClickListener {
            // 占位点击，不处理
        }
        // Each entry's key is compared with the session config key; for example, if the config key
        // is "A" and the list holds keys "B" then "A", only the second entry is bound.
        wifiViewModel.wifiList().observe(this) { list ->
            if (list != null && list.isNotEmpty()) {
                for (item in list) {
                    val id = item?.key
                    val sess = SessionHolder.getInstance()
                    val sessId = sess?.config?.key
                    if (TextUtils.equals(id, sessId)) {
                        bindWifiInfo(item)
                        // The first match rebinds the views and replaces wifiInfo and the session
                        // config, so later lookups see the refreshed entry.
                        wifiInfo = item
                        // If the session is gone, the views and wifiInfo are already updated but
                        // the observer returns without storing the entry.
                        val s = SessionHolder.getInstance() ?: return@observe
                        s.config = item
                        break
                    }
                }
            }
        }
        loadNativeAd()
        AdManager.loadStandalone(this, "wifi_manage_information_standalone") {
        }

        binding.tvForgetNetwork.setOnClickListener {
            wifiViewModel.tracker?.forget()
        }

        // Reads the name from the session config rather than wifiInfo; the observer keeps both on
        // the same entry.
        binding.tvCheckSecurity.setOnClickListener {
            val session = SessionHolder.getInstance()
            val config = session?.config
            if (config != null) {
                val ssid = config.name()
                if (ssid != null) {
                    SecurityActivity.start(this, "wifiInfo", ssid)
                }
            }
        }
    }

    /**
     * False when wifiInfo or its name is null, otherwise true only while SecurityActivity reports
     * that name's cooldown as not expired.
     */
    private fun isSecurityCheckedRecently(): Boolean {
        return wifiInfo?.name()?.let {
            !SecurityActivity.isCooldownExpired(it)
        } ?: false
    }

    private fun loadNativeAd() {
        // Nothing is shown when the placement is disabled or no loader can be created.
        if (!AdManager.isEnabled("wifi_manage_information_native_express")) return

        val factory = AdLoaderFactory.getInstance()
        val loader = factory.createLoader("wifi_manage_information_native_express")

        if (loader == null) return

        // Height matches the parent; the width is derived from two SystemInfo values for this
        // activity.
        loader.setSize(SystemInfo.q(this) - SystemInfo.a(this, 40), ViewGroup.LayoutParams.MATCH_PARENT)
        loader.setExtension(UniAdsExtensions.d, object : UniAdsExtensions.b {
            override fun getActivity(): FragmentActivity? {
                return this@WifiInfoActivity
            }

            // This extension callback clears whatever ad is currently shown.
            override fun a(adKey: String?) {
                clearAd()
            }
        })

        loader.load(object : AdLoadCallback<NativeAd> {
            override fun onLoadSuccess(ad: com.lbe.uniads.a<NativeAd>) {
                // When this check on the activity fails, the loaded ad is passed to i and never
                // attached to the container.
                if (!SystemInfo.w(this@WifiInfoActivity)) {
                    ad.i()
                    return
                }

                // Clearing first recycles any previous ad, so at most one native ad is held and
                // shown.
                clearAd()
                nativeAd = ad.get()
                nativeAd?.s(object : AdEventListener {
                    override fun onAdShow(ads: UniAds) {
                        // 广告显示时调用
                    }

                    override fun onAdInteraction(ads: UniAds) {
                        // 广告交互时调用
                    }

                    // A dismissed ad is recycled and the container emptied, leaving nativeAd null.
                    override fun onAdDismiss(ads: UniAds) {
                        ads.recycle()
                        clearAd()
                    }
                })
                binding.llAdContainer.removeAllViews()
                binding.llAdContainer.addView(nativeAd?.getAdView())
            }

            override fun onLoadFailure() {
            }
        })

        loader.request()
    }

    private fun clearAd() {
        binding.llAdContainer.removeAllViews()
        nativeAd?.recycle()
        nativeAd = null
    }

    /**
     * A null argument leaves the screen unchanged. Speed and IP come only from the platform
     * connection, not from data, so they are filled only for a connected network. For an
     * unconnected one the password field appears only when it is secured and not saved; a secured
     * saved network shows the no-password text instead.
     */
    private fun bindWifiInfo(data: AppConfig?) {
        if (data == null) return

        val name = data.name()
        val level = WifiHelper.getSignalLabel(data.level())
        val encryption = if (!TextUtils.isEmpty(data.getPassword())) data.getPassword() else null
        val bssid = data.getMacAddress()
        var speed: String? = null
        var localIp: String? = null

        if (data.isConnected()) {
            binding.llWifiInfoPassword.hide()
            binding.tvForgetNetwork.show()

            val app = AppContextHolder.application!!
            val wifiManager = app.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo: WifiInfo = wifiManager.getConnectionInfo()
            // A link speed of 72 yields "72Mbps".
            speed = wifiInfo.getLinkSpeed().toString() + "Mbps"

            localIp = SystemInfo.k(AppContextHolder.application, "wlan0")
        } else {
            binding.tvForgetNetwork.hide()
            binding.llWifiInfoPassword.show()
            binding.tvCheckSecurity.hide()
            if (data.isSecured() && !data.isSaved()) {
                binding.tvWifiInfoNoPassword.hide()
                binding.wpvPassword.show()
            } else {
                binding.tvWifiInfoNoPassword.show()
                binding.wpvPassword.hide()
            }
        }

        binding.tvWifiName.text = resources.getString(R.string.connectresult_ssid, name)

        // Each detail row is shown only for a non-empty value, so the speed and IP rows stay
        // hidden for unconnected networks.
        if (!TextUtils.isEmpty(level)) {
            binding.llWifiLevel.visibility = View.VISIBLE
            binding.tvWifiLevel.text = resources.getString(R.string.ssid_encryption_string, level)
        } else {
            binding.llWifiLevel.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(speed)) {
            binding.llWifiSpeed.visibility = View.VISIBLE
            binding.tvWifiSpeed.text = resources.getString(R.string.connectresult_speed, speed)
        } else {
            binding.llWifiSpeed.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(bssid)) {
            binding.llWifiMac.visibility = View.VISIBLE
            binding.tvWifiMac.text = resources.getString(R.string.connectresult_mac, bssid)
        } else {
            binding.llWifiMac.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(localIp)) {
            binding.llWifiIp.visibility = View.VISIBLE
            binding.tvWifiIp.text = resources.getString(R.string.connectresult_lan_ipv4, localIp)
        } else {
            binding.llWifiIp.visibility = View.GONE
        }

        // finishOnConnect is companion state, so its value is whatever the last start call set.
        if (data.isConnected()) {
            // Pending retry timers on mainHandler and delayHandler are dropped once connected,
            // closing or not.
            mainHandler.removeCallbacksAndMessages(null)
            delayHandler?.removeCallbacksAndMessages(null)
            if (finishOnConnect) {
                Toaster.showToast(this, "连接成功")
                finish()
            } else {
                binding.llContent.visibility = View.GONE
            }
        } else {
            // On the fixed password-failure status the entry is cleared and the retry state shown,
            // which also forgets the session network and rescans.
            if (TextUtils.equals(data.getStatus(), "密码错误")) {
                binding.tvErrNotice.show()
                binding.wpvPassword.clear()
                showRetryState()
                binding.llContent.visibility = View.VISIBLE
            } else {
                binding.llContent.visibility = View.VISIBLE
            }
        }

        // Re-attached on every bind, so confirm works even when initView skipped it for a null
        // config.
        binding.btnConfirm.setOnClickListener(this)
    }

    private fun showEnterPasswordToast() {
        Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show()
    }

    /**
     * Puts the button back into an enabled reconnect state, then removes the network stored under
     * the session config key through the controller's WifiManager and starts a new scan.
     */
    private fun showRetryState() {
        Toaster.showToastRes(this, R.string.wificonnection_retry)
        binding.btnConfirm.setText(R.string.wificonnection_reconnect)
        binding.btnConfirm.setEnabled(true)
        binding.btnConfirm.setAlpha(1f)
        binding.btnConfirm.requestFocus()

        val controller = Tracker.current()
        if (controller != null) {
            val session = SessionHolder.getInstance()
            val id = session?.config?.key
            if (id != null) {
                WifiHelper.forget(controller.wifiManager(), id)
            }
        }
        Tracker.current()?.startScan()
    }

    /**
     * Only ever enables: with 5 characters the button keeps whatever state it had, with 8 or more
     * it becomes enabled and opaque.
     */
    private fun enableConfirmIfValid() {
        val len = binding.wpvPassword.getEditText().text.length
        if (len >= 8) {
            binding.btnConfirm.setEnabled(true)
            binding.btnConfirm.setAlpha(1f)
        }
    }

    /**
     * The connecting state lasts until showRetryState or enableConfirmIfValid re-enables the
     * button.
     */
    private fun disableConfirm() {
        binding.btnConfirm.setText(R.string.wificonnection_connecting)
        binding.btnConfirm.setEnabled(false)
        binding.btnConfirm.setAlpha(0.5f)
    }

    /**
     * With Wi-Fi disabled only a tip is shown. A connected network opens SecurityActivity and
     * closes this screen; a saved one connects directly; a secured unsaved one needs a password;
     * an open one connects without one.
     */
    override fun onClick(view: View?) {
        val enabled = wifiViewModel.tracker?.isEnabled()
        if (!enabled!!) {
            Toaster.showToastRes(this, R.string.wifimanage_network_disabledtip)
            return
        }

        if (wifiInfo?.isConnected()!!) {
            val ssid = wifiInfo?.name()
            if (ssid != null) {
                SecurityActivity.start(this, "", ssid)
            }
            finish()
        } else if (wifiInfo!!.isSaved()) {
            Tracker.current()?.connect(wifiInfo)
            disableConfirm()
            mainHandler.removeCallbacksAndMessages(null)
            // Clearing first leaves a single pending timer, so repeated taps restart the 15 s
            // window instead of stacking retries.
            mainHandler.postDelayed({ showRetryState() }, delayMillis)
        } else {
            if (wifiInfo?.isSecured()!!) {
                binding.tvErrNotice.hide()
                val pwd = binding.wpvPassword.getText()
                // A 7-character password such as "abc1234" is rejected here; 8 characters pass.
                if (pwd.length < 8) {
                    Toaster.showToast(AppContextHolder.application, "密码最少8位")
                    return
                }
                binding.wpvPassword.clearFocus()
                binding.wpvPassword.hideKeyboard()

                if (!TextUtils.isEmpty(pwd)) {
                    Tracker.current()?.connectWithPassword(wifiInfo, pwd)
                    disableConfirm()
                } else {
                    runOnUiThread(this::showEnterPasswordToast)
                }

                // This fallback runs on delayHandler, so the mainHandler clears in onClick do not
                // cancel it; bindWifiInfo drops it once the network connects, onDestroy on leaving.
                if (delayHandler != null) {
                    // After 15 s without a connect-driven bind, the fallback shows the retry
                    // state, clears the typed password and puts the retry text into the error
                    // notice.
                    delayHandler?.postDelayed({
                        binding.wpvPassword.getEditText().setCursorVisible(true)
                        showRetryState()
                        enableConfirmIfValid()
                        binding.wpvPassword.clear()
                        binding.tvErrNotice.setText(R.string.wificonnection_retry)
                    }, 15000L)
                }
            } else {
                // The timer is posted before connectOpen, so the retry state appears after 15 s
                // unless a connected bind clears it first.
                mainHandler.postDelayed({ showRetryState() }, delayMillis)
                Tracker.current()?.connectOpen(wifiInfo)
                disableConfirm()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clearAd()
        // Prevents queued retry callbacks on both handlers from touching views after destruction.
        mainHandler.removeCallbacksAndMessages(null)
        delayHandler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // The security link shows only for a connected network whose name
        // SecurityActivity checked within its cooldown.
        if (wifiInfo?.isConnected() == true && isSecurityCheckedRecently()) {
            binding.tvCheckSecurity.visibility = View.VISIBLE
        } else {
            binding.tvCheckSecurity.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The flag is stored even when data is null, in which case no activity is started.
         * FLAG_ACTIVITY_NEW_TASK allows a non-activity context to start the screen.
         */
        fun start(context: Context, data: AppConfig?, finishOnConnected: Boolean) {
            setFinishFlag(finishOnConnected)
            val intent = Intent(context, WifiInfoActivity::class.java)
            if (data == null) return
            val session = SessionHolder.getInstance()
            session?.config = data
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Shared by every instance and true by default; it decides whether a connected bind closes
         * the screen or only hides llContent.
         */
        private var finishOnConnect = true

        fun setFinishFlag(finishOnConnected: Boolean) {
            finishOnConnect = finishOnConnected
        }
    }
}
