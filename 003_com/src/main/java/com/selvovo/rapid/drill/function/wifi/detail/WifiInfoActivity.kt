/*
 * Shows the details of one Wi-Fi network, taken from Holder's config, and lets the user connect to
 * it, forget it or open a security check. setupViews reads that config and draws it through
 * bindNetworkInfo. It then observes the view model's scan list, so each newer entry with the same
 * key redraws the page and replaces both selectedNetwork and Holder's config. A connect click
 * picks a saved, password or open connect on the current Tracker, disables the button and posts a
 * 15-second fallback that restores it. bindNetworkInfo drops those fallbacks once the entry
 * reports connected, then finishes or hides the connect area depending on the companion's
 * autoFinish flag.
 */
package com.selvovo.rapid.drill.function.wifi.detail

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.lbe.matrix.SystemInfo
import com.lbe.uniads.UniAds
import com.lbe.uniads.UniAdsExtensions
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.ads.AdsManager
import com.selvovo.rapid.drill.function.base.BaseActivity
import com.selvovo.rapid.drill.function.base.BaseViewModel
import com.selvovo.rapid.drill.function.security.SecurityActivity
import com.selvovo.rapid.drill.function.utils.Toaster
import com.selvovo.rapid.drill.function.utils.ViewUtils
import core.BaseAppHolder
import databinding.WifiInfoBinding
import analytics.Analytics
import adloader.AdEventListener
import adloader.AdLoadCallback
import adloader.AdLoaderFactory
import adloader.NativeAd
import wifimanager.Tracker
import wifi.WifiHelper
import config.AppConfig
import viewmodel.HomeViewModel
import app.holder.Holder

/**
 * BaseActivity gets the layout id and the BaseViewModel class, while the HomeViewModel from
 * viewModels() is a separate instance that supplies the scan list and the tracker.
 */
class WifiInfoActivity : BaseActivity<BaseViewModel, WifiInfoBinding>(), View.OnClickListener {
    private val tag = "WifiInfoActivity"

    /**
     * Null when Holder had no config; then bindNetworkInfo draws nothing and the connect button
     * gets no listener. onClick dereferences it with !!.
     */
    private var selectedNetwork: AppConfig? = null

    private var nativeAd: NativeAd? = null
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Holds the 15-second fallbacks for saved and open connects; each fallback runs
     * resetConnectButton.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())
    private val timeoutMillis = 15_000L

    /**
     * Holds only the password-connect fallback, so it stays separate from the removals done on
     * timeoutHandler.
     */
    private var retryHandler: Handler? = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int = R.layout.activity_wifi_info

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun setupViews() {
        SystemInfo.x(this, true)

        Analytics.get(BaseAppHolder.context()).log("event_wifi_manage_information_page_show")

        viewModel.bindController(Tracker.current())
        // Read here; the observer below replaces it and Holder's config with each newer scan entry.
        selectedNetwork = Holder.getInstance()?.config

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        bindNetworkInfo(selectedNetwork)

        // For a null config, bindNetworkInfo has already returned early, so the button stays
        // without a listener.
        if (selectedNetwork != null) {
            binding.btnConnect.setOnClickListener(this)
        }

        binding.tvSecurityExamine.setOnClickListener {
            Analytics.get(BaseAppHolder.context())
                .logWithParams("event_security_examine_click", hashMapOf("location" to "wifi_info"))
        }

        // If Holder has no config, the compared key is null. TextUtils.equals treats two nulls as
        // equal, so an entry with a null key would then match.
        viewModel.wifiList().observe(this) { configs ->
            if (configs == null || configs.size <= 0) return@observe

            // Refresh the page with the scanned entry of the network currently shown
            for (c in configs) {
                if (TextUtils.equals(
                        c?.key,
                        Holder.getInstance()?.config?.key
                    )
                ) {
                    bindNetworkInfo(c)
                    // Later reads of Holder's config (forget, security check, forget-by-key on
                    // failure) and of selectedNetwork then use the latest scan entry.
                    Holder.getInstance()?.config = c
                    selectedNetwork = c
                    return@observe
                }
            }
        }

        loadNativeAd()

        // Loads the standalone placement with an empty completion callback, so nothing on this
        // page depends on its result.
        AdsManager.loadStandalone(this, "wifi_manage_information_standalone") {
        }

        binding.tvForgetNetwork.setOnClickListener {
            // Uses the tracker bound to the view model above; the page itself is not changed here.
            viewModel.tracker?.forget()
        }

        binding.tvCheckSecurity.setOnClickListener {
            // Reads Holder's config, which the scan observer keeps equal to selectedNetwork.
            var name = Holder.getInstance()?.config?.name()

            if (name != null) {
                SecurityActivity.launch(this, "network_detail", name)
            }
        }
    }

    /**
     * Shared failure path for connect timeouts and the wrong-password status. It restores the
     * button as a retry button, forgets the network under Holder's current key and stops the
     * tracker's connect attempt. The forget and stop steps are skipped when there is no current
     * Tracker.
     */
    private fun resetConnectButton() {
        Toaster.showToastResource(this, R.string.wifi_connect_failed)
        binding.btnConnect.setText(R.string.wifi_retry)
        binding.btnConnect.isEnabled = true
        binding.btnConnect.alpha = 1f
        binding.btnConnect.requestFocus()

        Tracker.current()?.let {
            Holder.getInstance()?.config?.key?.let { key ->
                WifiHelper.forget(it.wifiManager(), key)
            }
        }
        Tracker.current()?.stopConnecting()
    }

    /**
     * Removes the view before recycling, and nulling the field makes a repeated call leave no ad
     * to recycle.
     */
    private fun clearAd() {
        binding.llAdContainer.removeAllViews()
        nativeAd?.recycle()
        nativeAd = null
    }

    /**
     * Runs from the password fallback. updateConnectButtonState reads the typed text before
     * reset() clears the input.
     */
    private fun resetPasswordInput() {
        binding.wpvPassword.editText.isCursorVisible = true
        resetConnectButton()
        updateConnectButtonState()
        binding.wpvPassword.reset()
        binding.tvErrNotice.setText(R.string.wifi_connect_failed)
    }

    /**
     * Only ever enables the button: with 7 typed characters its state is left as it was, and with
     * 8 or more it becomes enabled and opaque.
     */
    private fun updateConnectButtonState() {
        val passwordText = binding.wpvPassword.editText.text

        if (passwordText.length >= 8) {
            binding.btnConnect.isEnabled = true
            binding.btnConnect.alpha = 1f
        }
    }

    /**
     * Half-transparent and disabled while a connect runs; resetConnectButton undoes all three
     * settings.
     */
    private fun disableConnectButton() {
        binding.btnConnect.setText(R.string.connecting)
        binding.btnConnect.isEnabled = false
        binding.btnConnect.alpha = 0.5f
    }

    private fun loadNativeAd() {
        // No ad is requested when the placement is unavailable or the factory returns no builder.
        if (AdsManager.isAvailable("wifi_manage_information_native_express")) {
            val factory = AdLoaderFactory.get()
            val builder =
                factory.create("wifi_manage_information_native_express") ?: return

            builder.setSize(SystemInfo.q(this) - SystemInfo.a(this, 40), -1)

            // adExtensionsCallback
            builder.setExtensionsCallback(
                UniAdsExtensions.d,
                object : UniAdsExtensions.b {
                    override fun getActivity(): FragmentActivity? = this@WifiInfoActivity
                    // Clears the container and recycles the current ad.
                    override fun a(placementId: String?) {
                        this@WifiInfoActivity.clearAd()
                    }
                })

            // loadCallback
            builder.setCallback(object : AdLoadCallback<NativeAd> {
                override fun onLoadSuccess(result: com.lbe.uniads.a<NativeAd>) {
                    if (!SystemInfo.w(this@WifiInfoActivity)) {
                        result.i(); return
                    }

                    // Removes and recycles any ad already shown before the new one takes the
                    // field.
                    this@WifiInfoActivity.clearAd()
                    this@WifiInfoActivity.nativeAd = result.get()

                    // attachLifecycleListener
                    this@WifiInfoActivity.nativeAd?.s(object : AdEventListener {
                        override fun onAdInteraction(ad: UniAds) {}
                        override fun onAdShow(ad: UniAds) {}
                        override fun onAdDismiss(ad: UniAds) {
                            ad.recycle()
                            this@WifiInfoActivity.clearAd()
                        }
                    })

                    // fillAdContainer
                    binding.llAdContainer.removeAllViews()
                    binding.llAdContainer.addView(this@WifiInfoActivity.nativeAd?.getView())
                }

                override fun onLoadFailure() {}
            })

            builder.load()
        }
    }

    /**
     * Redraws every row from one entry, so it can be called again for each newer scan entry. For a
     * connected network, speed comes from WifiManager's link speed (72 becomes "72Mbps") and the
     * wlan0 address is read. For any other network, speed and wlanIp stay null, so their rows are
     * hidden.
     */
    private fun bindNetworkInfo(config: AppConfig?) {
        if (config == null) return

        val name = config.name()
        val signal = WifiHelper.getSignalLabel(config.level())
        val password = if (TextUtils.isEmpty(config.password)) "" else config.password
        val ip = config.ipAddress

        var speed: String? = null
        var wlanIp: String? = null

        if (config.isConnected) {
            ViewUtils.hide(binding.llWifiInfoPassword)
            ViewUtils.show(binding.tvForgetNetwork)

            val wifiManager =
                BaseAppHolder.context().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

            speed = wifiManager.connectionInfo.linkSpeed.toString() + "Mbps"
            wlanIp = SystemInfo.k(BaseAppHolder.context(), "wlan0")
        } else {
            ViewUtils.hide(binding.tvForgetNetwork)
            ViewUtils.show(binding.llWifiInfoPassword)

            // This is the only place bindNetworkInfo touches the security entry, and it only hides
            // it; showing it is left to onResume.
            ViewUtils.hide(binding.tvCheckSecurity)
            // The password view appears only for a secured network with no saved credentials; open
            // or saved networks show the no-password text instead.
            if (config.isSecured && !config.isSaved) {
                ViewUtils.hide(binding.tvWifiInfoNoPassword)
                ViewUtils.show(binding.wpvPassword)
            } else {
                ViewUtils.show(binding.tvWifiInfoNoPassword)
                ViewUtils.hide(binding.wpvPassword)
            }
        }

        binding.tvWifiInfoName.text = resources.getString(R.string.connected_name, name)

        if (!TextUtils.isEmpty(signal)) {
            binding.llWifiInfoSignal.visibility = View.VISIBLE
            binding.tvWifiInfoSignal.text = resources.getString(R.string.signal, signal)
        } else {
            binding.llWifiInfoSignal.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(speed)) {
            binding.llWifiInfoSpeed.visibility = View.VISIBLE
            binding.tvWifiInfoSpeed.text = resources.getString(R.string.speed, speed)
        } else {
            binding.llWifiInfoSpeed.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(ip)) {
            binding.llWifiInfoIp.visibility = View.VISIBLE
            binding.tvWifiInfoIp.text = resources.getString(R.string.ip, ip)
        } else {
            binding.llWifiInfoIp.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(wlanIp)) {
            binding.llWifiInfoWlanIp.visibility = View.VISIBLE
            binding.tvWifiInfoWlanIp.text = resources.getString(R.string.ip_wlan, wlanIp)
        } else {
            binding.llWifiInfoWlanIp.visibility = View.GONE
        }

        if (config.isConnected) {

            // Pending fallbacks on both handlers are removed once connected, closing or not, so
            // resetConnectButton cannot fire after the connect.
            timeoutHandler.removeCallbacksAndMessages(null)
            retryHandler?.removeCallbacksAndMessages(null)
            // autoFinish lives in the companion, so the value from the latest start() call applies
            // to whichever page instance is open.
            if (autoFinish) {
                Toaster.showToastAsync(this, "连接成功")
                finish()
            } else {
                binding.layoutConnect.visibility = View.GONE
            }
        } else {
            // On this status the error notice is shown, the input is cleared and
            // resetConnectButton forgets the network. Any pending retryHandler fallback is kept
            // and still runs after its delay.
            if (TextUtils.equals(config.status, "密码错误")) {
                ViewUtils.show(binding.tvErrNotice)
                binding.wpvPassword.reset()
                resetConnectButton()
                binding.layoutConnect.visibility = View.VISIBLE
            } else {
                binding.layoutConnect.visibility = View.VISIBLE
            }
        }

        // Set on every non-null bind, so a page opened without a config gains the listener once a
        // matching entry arrives.
        binding.btnConnect.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on each resume, so returning from SecurityActivity updates the entry. It shows
        // only for a connected network whose check is not due.
        if (selectedNetwork?.isConnected == true && isSecurityScanned()) {
            binding.tvCheckSecurity.visibility = View.VISIBLE
        } else {
            binding.tvCheckSecurity.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        Analytics.get(BaseAppHolder.context())
            .log("event_wifi_manage_information_page_close")
        super.onBackPressed()
    }

    /**
     * Four routes. A connected network opens the security check and closes the page. A saved
     * network connects with stored credentials. A secured unsaved network needs a password of at
     * least 8 characters. An open network uses connectOpen.
     */
    override fun onClick(v: View?) {
        if (!viewModel.tracker?.isEnabled()!!) {
            Toaster.showToastResource(this, R.string.wifi_turn_on)
            return
        }

        Analytics.get(BaseAppHolder.context()).log("event_wifi_manage_information_link_click")

        val isConnected = selectedNetwork!!.isConnected
        if (isConnected) {
            var name = selectedNetwork?.name()

            if (name != null) {
                SecurityActivity.launch(this, "network_detail", name)
            }

            finish()
        } else {
            if (selectedNetwork!!.isSaved) {
                Tracker.current()?.connect(selectedNetwork)
                disableConnectButton()

                // Clearing first leaves only the newest 15-second timeout pending.
                timeoutHandler.removeCallbacksAndMessages(null)
                timeoutHandler.postDelayed({
                    resetConnectButton()
                }, timeoutMillis)
            } else {
                if (selectedNetwork!!.isSecured) {
                    ViewUtils.hide(binding.tvErrNotice)

                    // With 7 characters the method returns here: no connect is started and no
                    // fallback is posted.
                    if (binding.wpvPassword.text.length < 8) {
                        Toaster.showToastAsync(BaseAppHolder.context(), "密码最少8位")
                        return
                    }

                    binding.wpvPassword.clearFocus()

                    binding.wpvPassword.submit()

                    val password = binding.wpvPassword.text
                    Analytics.get(BaseAppHolder.context())
                        .log("event_wifi_manage_password_confrim_click")

                    if (!TextUtils.isEmpty(password)) {
                        Tracker.current()?.connectWithPassword(selectedNetwork, password)
                        disableConnectButton()
                    } else {
                        runOnUiThread {
                            Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show()
                        }
                    }

                    // Posted on retryHandler, not timeoutHandler, so the removeCallbacks calls on
                    // timeoutHandler do not cancel it; it is dropped once the network connects or
                    // the page is destroyed, otherwise after 15 s it clears the input and
                    // re-enables the button.
                    retryHandler?.postDelayed({
                        resetPasswordInput()
                    }, 15_000)
                } else {
                    // Posted before connectOpen, and earlier timeouts are not cleared on this
                    // path.
                    timeoutHandler.postDelayed({
                        resetConnectButton()
                    }, timeoutMillis)

                    Tracker.current()?.connectOpen(selectedNetwork)
                    disableConnectButton()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clearAd()
        // Dropping both handlers' callbacks stops a late fallback from touching the views after
        // the page is gone.
        timeoutHandler.removeCallbacksAndMessages(null)
        retryHandler?.removeCallbacksAndMessages(null)
    }

    private fun isSecurityScanned(): Boolean {
        // False when no network is shown; otherwise true while SecurityActivity reports the check
        // for that name as not due.
        val networkName = selectedNetwork?.name() ?: return false
        return !SecurityActivity.isCheckDue(networkName)
    }


    companion object {
        /**
         * Shared by all instances and true until start() or setAutoFinish changes it.
         */
        private var autoFinish = true

        fun setAutoFinish(autoFinish: Boolean) {
            Companion.autoFinish = autoFinish
        }

        /**
         * autoFinish is stored even when config is null and nothing is started. Holder's config is
         * set before startActivity so setupViews can read it. FLAG_ACTIVITY_NEW_TASK lets a
         * context that is not an activity start the page.
         */
        fun start(context: Context, config: AppConfig?, autoFinish: Boolean) {
            WifiInfoActivity.setAutoFinish(autoFinish)

            val intent = Intent(context, WifiInfoActivity::class.java)

            if (config == null) {
                return
            }

            val holder = Holder.getInstance()
            holder?.config = config
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
