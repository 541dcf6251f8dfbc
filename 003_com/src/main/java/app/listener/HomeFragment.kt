/*
 * Drives a home screen that shows the current WiFi network, a list of nearby networks, a security
 * status card and the latest speed test figures. HomeViewModel LiveData streams for the current
 * network, radio state, connection flag and scan list feed observers that rewrite the bound views.
 * VelocityViewModel streams feed the three speed gauges. The connected field is set by the state
 * and connection observers and gates what the security card, the speed reset and onResume do, so
 * it has to change before those helpers run. Location permission and the location switch are
 * checked in a fixed order, and permission or settings results restart scanning through
 * Tracker.current().
 */
package app.listener

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.EventTracker
import core.BaseAppHolder
import com.meet.module_base.network.NetworkUtil
import com.meet.module_wifi_manager.State
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.function.base.BaseAppFragment
import com.selvovo.rapid.drill.function.base.BaseViewModel
import com.selvovo.rapid.drill.function.extensions.hide
import com.selvovo.rapid.drill.function.extensions.show
import com.selvovo.rapid.drill.function.freeconnect.FreeWifiConnectActivity
import com.selvovo.rapid.drill.function.security.SecurityActivity
import com.selvovo.rapid.drill.function.utils.ActivityChecker
import com.selvovo.rapid.drill.function.utils.AppStatusHelper
import com.selvovo.rapid.drill.function.utils.DevicePermissionUtils
import com.selvovo.rapid.drill.function.utils.LocationUtils
import com.selvovo.rapid.drill.function.utils.Toaster
import com.selvovo.rapid.drill.function.velocity.SpeedTestState
import com.selvovo.rapid.alpha.drill.lite.function.velocity.VelocityActivity
import com.selvovo.rapid.alpha.drill.lite.function.velocity.VelocityUtil
import com.selvovo.rapid.drill.function.velocity.VelocityViewModel
import com.selvovo.rapid.drill.function.wifi.detail.WifiInfoActivity
import databinding.HomeBinding
import ui.dialog.FreeWifiDialog
import app.dialog.PermissionDialog2
import ui.dialog.UsageDialog
import display.DensityUtil
import app.holder.Holder
import location.LocationStateNotifier
import permission.PermissionNotifier
import viewmodel.HomeViewModel
import config.AppConfig
import wifiapi.WifiListener
import wifimanager.PermissionRequester
import wifimanager.Tracker
import wifimanager.WifiDetail

/**
 * BaseViewModel serves as the generic view model. HomeViewModel and VelocityViewModel are built in
 * initViews, and both lateinit fields must be set before any observer or speed helper touches
 * them.
 */
class HomeFragment : BaseAppFragment<BaseViewModel, HomeBinding>() {

    private val tag = "HomeFragment"

    private var wifiMonitor: WifiListener? = null
    /**
     * Becomes true on a connected=true event and false on a disconnect, DISABLED or UNCONNECTED.
     * It starts false, so until the first event the security card shows its grey text and
     * resetSpeedDisplay returns early.
     */
    private var connected: Boolean = false
    /**
     * Created on the first list update that arrives while the cached monitor reports a connection,
     * then reused for every later submitList.
     */
    private var adapter: WifiListAdapter? = null
    lateinit var homeViewModel: HomeViewModel
    lateinit var velocityViewModel: VelocityViewModel
    private var scrollView: View? = null
    private var wifiState: State = State.UNKNOWN

    // 缓存滚动容器，用于判断能否继续纵向滚动
    private val canScrollDelegate = fun(direction: Int): Boolean {
        // The scroll container is looked up from the binding on the first call and cached in
        // scrollView, so later calls skip the lookup. The speed layout calls this to learn whether
        // the page can still scroll in the given direction.
        val view = this.scrollView
        return if (view != null) {
            view.canScrollVertically(direction)
        } else {
            val scrollView = this.binding.scrollContainer
            this.scrollView = scrollView
            scrollView.canScrollVertically(direction)
        }
    }

    /**
     * Request code for the location settings screen; onActivityResult matches it to recognise a
     * return from that screen.
     */
    private var locationRequestCode = 123

    override fun getLayoutId(): Int {
        return R.layout.app_fragment_home
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initViews() {
        // NewInstanceFactory with this fragment as owner scopes both view models to the fragment.
        homeViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(HomeViewModel::class.java)
        velocityViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(VelocityViewModel::class.java)
        // load runs before updateSpeedDisplay so the first render reads any stored SpeedTestState.
        // Because connected is still false here, that render takes the stored-result branch.
        velocityViewModel.load()
        updateSpeedDisplay()
        val velocityLayout = binding.speedLayout
        velocityLayout.setCanScrollVerticallyDelegate(canScrollDelegate)
        // The header background fades in over the first 35dp of scrolling: alpha is scrollY
        // divided by this pixel distance, so it is 0 at the top and 1 once scrollY equals
        // maxScroll.
        val maxScroll = DensityUtil.dp2px(35f)
        val onScrollChangeListener = NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.headerBackground.setAlpha(scrollY / maxScroll)
        }
        binding.scrollContainer.setOnScrollChangeListener(onScrollChangeListener)
        val networkOptimizationLayout = binding.speedLayout
        networkOptimizationLayout.setAutoMaxScroll(false)
        binding.btnSpeedTest.setOnClickListener { _ ->
            startSpeedTest()
        }
        // The same tracker instance is cached in wifiMonitor and handed to the view model. Later
        // code mixes this cached reference with fresh Tracker.current() calls.
        wifiMonitor = Tracker.current()
        homeViewModel.bindController(wifiMonitor as Tracker?)
        homeViewModel.currentWifi().observe(this) { appConfig ->
            onCurrentWifiChanged(appConfig)
        }
        homeViewModel.wifiState().observe(this) {
            onWifiStateChanged(it)
        }
        homeViewModel.connected().observe(this) {
            onConnectionChanged(it)
        }
        homeViewModel.wifiList().observe(this) { appConfigs ->
            onWifiListChanged(appConfigs)
        }
        val securityLayout = binding.securityCard
        securityLayout.setOnClickListener { _ ->
            onSecurityClick()
        }
        // Speed observers are attached after the first updateSpeedDisplay, so that first display
        // comes from stored state rather than a live update.
        observeViewModel()
    }

    private fun onCurrentWifiChanged(appConfig: AppConfig?) {
        // Null and disconnected configs are ignored; a lost connection is handled only by the
        // connection and state observers.
        if (appConfig != null && appConfig.isConnected()) {
            bindCurrentWifi(appConfig)
            refreshWifiInfo()
        }
    }

    /**
     * 展示wifi已连接和未连接时的基础信息
     */
    private fun onWifiStateChanged(state: State) {
        wifiState = state
        // ENABLING calls an empty handler, and any other state only updates wifiState.
        when (state) {
            State.ENABLED -> {
                onWifiEnabled()
            }

            State.ENABLING -> {
                onWifiEnabling()
            }

            State.DISABLED -> {
                // connected is cleared before the handler runs, so updateSecurityStatus inside it
                // renders the not-connected text.
                connected = false
                onWifiDisabled()
            }

            State.UNCONNECTED -> {
                connected = false
                onWifiUnconnected()
            }

            else -> {}
        }
    }

    private fun onConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            // The flag is set before refreshWifiInfo because resetSpeedDisplay and
            // updateSecurityStatus both read it.
            connected = true
            refreshWifiInfo()
            // If the view model has no current network yet, the label comes from the system
            // connection info through getConnectedWifi. Otherwise the view model value is bound.
            var appConfig = homeViewModel.currentWifi().value
            if (appConfig == null) {
                val wifiDetail: WifiDetail? = this.getConnectedWifi()
                if (wifiDetail != null) {
                    bindCurrentWifi(wifiDetail)
                }
            }
            if (appConfig != null) {
                bindCurrentWifi(appConfig)
            }
        } else {
            connected = false
            // On disconnect only the label text is reset to a dash; the click listener set by
            // bindCurrentWifi stays attached.
            binding.tvCurrentWifi.text = "-"
        }
    }

    private fun onWifiListChanged(appConfigs: List<AppConfig?>?) {
        // Visibility is decided first. The list section is then reopened only when location is
        // ready and the tracker is connected, and a null or empty list also shows the no-nearby
        // layout.
        updateWifiListVisibility()
        if (LocationUtils.isLocationReady(this.requireContext())) {
            val monitor = Tracker.current()
            if (monitor != null && monitor.isConnected()) {
                if (appConfigs.isNullOrEmpty()) {
                    binding.noNerbywifiLayout.show()
                    binding.constraWifilistLayout.show()
                } else {
                    binding.constraWifilistLayout.show()
                }
            }
        }
        // Null entries and entries with a null or empty name are dropped; for example [A, null,
        // ""] becomes [A].
        val filteredList = ArrayList<AppConfig>()
        if (appConfigs != null) {
            for (config in appConfigs) {
                if (config != null && !config.name().isNullOrEmpty()) {
                    filteredList.add(config)
                }
            }
        }
        // With no network, two free-connect items are put at the head of the list. Offline with no
        // scan results therefore gives a size of 2 and the no-more hint shows. The hint shows for
        // sizes 1 or 2 and hides for 0 or 3 and above.
        addPlaceholderItems(filteredList)
        if (filteredList.size in 1..2) {
            binding.tvNomoreWifi.show()
        } else {
            binding.tvNomoreWifi.hide()
        }
        // Uses the cached wifiMonitor, not a fresh Tracker.current().
        if (wifiMonitor != null && wifiMonitor!!.isConnected()) {
            if (adapter == null) {
                adapter = WifiListAdapter()
                val layoutManager = LinearLayoutManager(this.requireContext())
                binding.wifiRecycler.setLayoutManager(layoutManager)
                binding.wifiRecycler.setAdapter(adapter)
                adapter!!.submitList(filteredList)
                // The listener is set only when the adapter is first built, so one listener serves
                // every later list.
                adapter?.setOnItemClickListener(object : ItemClickListener {
                    override fun onItemClick(position: Int, view: View?, item: AppConfig?) {
                        // Free-connect placeholders open a dialog. Its close action dismisses it
                        // and starts FreeWifiConnectActivity, while confirm only dismisses it.
                        if (item is FreeConnectItem) {
                            val dialog = FreeWifiDialog(requireActivity())
                            dialog.setWifiName("${item.name()}")
                            dialog.setCloseListener {
                                dialog.dismissSafely()
                                FreeWifiConnectActivity.start(requireActivity())
                            }
                            dialog.setConfirmListener {
                                dialog.dismissSafely()
                            }
                            dialog.showDialog()
                            EventTracker.with(BaseAppHolder.appContext()).onEvent("event_connect_free_click")
                            EventTracker.with(BaseAppHolder.appContext()).onEvent("event_connect_free_dialog_show")
                        } else {
                            // A connected or saved network is logged with status "old" and any
                            // other with "new". The detail screen then opens with the item, even
                            // when it is null.
                            if (item != null && item.isConnected()) {
                                EventTracker.with(BaseAppHolder.appContext()).onEventWithParam("event_wifi_manage_list_click", "status", "old")
                            } else {
                                EventTracker.with(BaseAppHolder.appContext()).onEventWithParam("event_wifi_manage_list_click", "status", if (item != null && item.isSaved()) "old" else "new")
                            }
                            WifiInfoActivity.start(requireContext(), item, false)
                        }
                    }
                })
            } else {
                // Exceptions from submitList are printed and dropped, leaving the previous list on
                // screen.
                try {
                    adapter!!.submitList(filteredList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // While not connected the list is emptied, but only if an adapter already exists.
            adapter?.submitList(ArrayList())
        }
    }

    private fun onSecurityClick() {
        // Gated on the connected flag rather than the tracker. A null current network passes the
        // string "null" as the name, because a string template renders null that way.
        if (this.connected) {
            val wifi = homeViewModel.currentWifi().value
            SecurityActivity.launch(this.requireContext(), "home", "${wifi?.name()}")
        } else {
            this.showWifiTip("连接WiFi后可用")
        }
    }

    /**
     * Wired to the open-WiFi button by updateWifiListVisibility. Without location permission it
     * asks for permission instead of scanning.
     */
    fun onScanClick(view: View?) {
        if (!LocationUtils.hasLocationPermission(this.requireContext())) {
            this.checkLocationPermission()
        } else {
            val monitor = Tracker.current()
            monitor?.startScan()
        }
    }

    fun onPermissionClick(view: View?) {
        if (!LocationUtils.hasLocationPermission(this.requireContext())) {
            this.checkLocationPermission()
        }
    }

    fun onWifiSettingsClick(view: View?) {
        this.showLocationDialog()
    }

    /**
     * Reached by tapping a current-network label that showed the unknown SSID. It checks
     * permission, then the location switch, and only then asks the tracker to connect.
     */
    fun onWifiDetailClick(view: View?) {
        if (!LocationUtils.hasLocationPermission(this.requireContext())) {
            this.checkLocationPermission()
        } else if (!LocationUtils.isLocationEnabled(this.requireContext())) {
            this.showLocationDialog()
        } else {
            val monitor = Tracker.current()
            monitor?.connect()
        }
    }

    /**
     * Click target for a named current network; it does nothing.
     */
    fun onIgnoreClick(view: View?) {
    }

    /**
     * Runs on connection events and on resume while connected. resetSpeedDisplay here uses its
     * default false, so it clears the gauges only when no result is stored.
     */
    private fun refreshWifiInfo() {
        updateWifiListVisibility()
        resetSpeedDisplay()
        updateSecurityStatus()
    }

    /**
     * Wifi开启时
     */
    private fun onWifiEnabling() {
    }

    /**
     * Wifi关闭时
     */
    private fun onWifiDisabled() {
        updateWifiListVisibility()
        updateSecurityStatus()
    }

    /**
     * Wifi已开启时
     */
    private fun onWifiEnabled() {
        this.updateWifiListVisibility()
    }

    /**
     * Wifi未连接时
     */
    private fun onWifiUnconnected() {
        this.updateSecurityStatus()
        this.updateWifiListVisibility()
    }

    /**
     * Builds a WifiDetail from the system connection info. It returns null when the tracker, its
     * WifiManager or the info is missing.
     */
    fun getConnectedWifi(): WifiDetail? {
        var wifiDetail: WifiDetail? = null
        val wifiManager = Tracker.current()?.wifiManager()
        val connectionInfo = wifiManager?.connectionInfo
        if (connectionInfo != null) {
            wifiDetail = WifiDetail()
            // The SSID is kept as reported, including any surrounding quotes, which
            // bindCurrentWifi strips.
            wifiDetail.setName(connectionInfo.ssid)
            wifiDetail.setConnected(true)
            // The address is an int in little-endian order with the lowest byte first; for example
            // 0x0101A8C0 formats as 192.168.1.1.
            val ipAddress = connectionInfo.ipAddress
            val ip = String.format(
                "%d.%d.%d.%d",
                ipAddress and 255,
                ipAddress shr 8 and 255,
                ipAddress shr 16 and 255,
                ipAddress shr 24 and 255
            )
            wifiDetail.setIp(ip)
        }
        return wifiDetail
    }

    // 无网络时在列表顶部插入两个免费连接入口
    fun addPlaceholderItems(wifiList: MutableList<AppConfig>?): MutableList<AppConfig>? {
        if (!BaseAppHolder.isNetworkAvailable(this.requireContext())) {
            wifiList?.add(0, FreeConnectItem())
            wifiList?.add(0, FreeConnectItem())
        }
        return wifiList
    }

    private fun observeViewModel() {
        velocityViewModel.speedUpdateRequest().observe(this) { requested ->
            onSpeedRefreshRequested(requested)
        }
        velocityViewModel.delayResult().observe(this) { speedValue ->
            onDelayChanged(speedValue)
        }
        velocityViewModel.downloadResult().observe(this) { speedValue ->
            onDownloadChanged(speedValue)
        }
        velocityViewModel.uploadResult().observe(this) { speedValue ->
            onUploadChanged(speedValue)
        }
        velocityViewModel.resetRequest().observe(this) { requested ->
            onResetVelocity(requested)
        }
    }


    /**
     * The result of the system location settings screen comes back to onActivityResult under
     * locationRequestCode.
     */
    private fun openLocationSettings() {
        this.startActivityForResult(
            Intent("android.settings.LOCATION_SOURCE_SETTINGS"),
            this.locationRequestCode
        )
    }

    /**
     * The continue action opens location settings and then dismisses; the stop action only
     * dismisses.
     */
    private fun showLocationDialog() {
        val activity = this.requireActivity()
        val flowUsageDialog = UsageDialog(activity)
        flowUsageDialog.setTexts("该功能需打开位置服务", "去打开")
        flowUsageDialog.setContinueListener { it ->
            this.onFlowUsageConfirm(flowUsageDialog, it)
        }
        flowUsageDialog.setStopListener { it ->
            this.onDialogDismiss(flowUsageDialog, it)
        }
        flowUsageDialog.showDialog()
    }

    private fun checkLocationPermission() {
        // Skipped while the activity is not alive or while DevicePermissionUtils reports a request
        // in progress.
        if (ActivityChecker.isAlive(this.activity) && !DevicePermissionUtils.isRequesting()) {
            // 513 is the code onRequestPermissionsResult matches to resume scanning or open
            // location settings.
            this.showPermissionDialog(513)
        }
    }

    private fun startSpeedTest() {
        if (this.activity != null) {
            val activity = this.requireActivity()
            // With no network, a dialog with only a continue action is shown and the test does not
            // start.
            if (NetworkUtil.isNetworkUnavailable(activity)) {
                val dialog = UsageDialog(activity)
                val text = this.resources.getString(R.string.no_net_tip)
                dialog.setTip(text)
                dialog.hideStopAction()
                dialog.setContinueListener { it ->
                    this.onNoNetDismiss(dialog, it)
                }
                dialog.showDialog()
            } else {
                // On mobile data the toast is only a warning; the speed test still starts.
                if (NetworkUtil.isUsingMobileData(activity)) {
                    Toaster.showToastAsync(activity, this.resources.getString(R.string.mobile_data_tip))
                }

                val context = this.requireActivity()
                VelocityActivity.start(context, "home", false)
            }
        }
    }

    /**
     * Shows the given tip with the stop action hidden. Both listeners only dismiss the dialog.
     */
    private fun showWifiTip(tip: String) {
        val activity = this@HomeFragment.requireActivity()
        val flowUsageDialog = UsageDialog(activity)
        flowUsageDialog.setTexts(tip, "我知道了")
        flowUsageDialog.hideStopAction()
        flowUsageDialog.setContinueListener { it ->
            this@HomeFragment.onFlowUsageDismiss(flowUsageDialog, it)
        }
        flowUsageDialog.setStopListener { it ->
            this@HomeFragment.onFlowUsageCancel(flowUsageDialog, it)
        }
        flowUsageDialog.showDialog()
    }

    private fun onDelayChanged(speedValue: VelocityViewModel.SpeedValue) {
        // Only updates with status 2 are drawn; any other status returns without touching the
        // views.
        if (speedValue.status() != 2) {
            return
        }
        val delayText: TextView = binding.tvDelayValue
        delayText.show()
        delayText.text = speedValue.value()
        binding.delayIndicator.hide()
        // The text is also read as a number and divided by 100 for the bar; for example "45" sets
        // progress 0.45. Text that is not a number leaves the bar as it was.
        val value = speedValue.value().toFloatOrNull()
        if (value != null) {
            binding.delayProgress.setProgress(value / 100f)
        }
    }

    /**
     * Same flow as onDelayChanged, applied to the download text, indicator and bar.
     */
    private fun onDownloadChanged(speedValue: VelocityViewModel.SpeedValue) {
        if (speedValue.status() != 2) {
            return
        }
        val downloadText: TextView = binding.tvDownloadValue
        downloadText.show()
        downloadText.text = speedValue.value()
        binding.downloadIndicator.hide()
        val value = speedValue.value().toFloatOrNull()
        if (value != null) {
            binding.downloadProgress.setProgress(value / 100f)
        }
    }

    /**
     * Same flow as onDelayChanged, applied to the upload text, indicator and bar.
     */
    private fun onUploadChanged(speedValue: VelocityViewModel.SpeedValue) {
        if (speedValue.status() != 2) {
            return
        }
        val uploadText: TextView = binding.tvUploadValue
        uploadText.show()
        uploadText.text = speedValue.value()
        binding.uploadIndicator.hide()
        val value = speedValue.value().toFloatOrNull()
        if (value != null) {
            binding.uploadProgress.setProgress(value / 100f)
        }
    }

    private fun onSpeedRefreshRequested(requested: Boolean?) {
        if (requested == true) {
            updateSpeedDisplay()
        }
    }

    private fun onResetVelocity(requested: Boolean?) {
        // Resets the velocity view model on every emission, whatever the flag value.
        velocityViewModel.reset()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.locationRequestCode) {
            val permissionRequester = PermissionRequester.instance()!!
            // If the check passes on return from settings, scan, refresh and connect are restarted
            // and the list section is recomputed.
            if (permissionRequester.isGranted(this.requireActivity(), this.locationRequestCode)) {
                Tracker.current()?.startScan()
                Tracker.current()?.refresh()
                Tracker.current()?.connect()
                this.updateWifiListVisibility()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs for every request code. If location permission is now held, the cached monitor
        // refreshes and reconnects, and location listeners are notified with null.
        if (LocationUtils.hasLocationPermission(this.requireContext())) {
            wifiMonitor?.refresh()
            wifiMonitor?.connect()
            LocationStateNotifier.getInstance().notifyChanged(null)
        }

        PermissionNotifier.onResult()
        if (requestCode == 272) {
            DevicePermissionUtils.isRequesting()
        } else if (requestCode == 513) {
            // For the location request, a ready location state restarts scan, connect and refresh.
            // If location is not ready and the switch is off, the settings screen opens instead.
            if (LocationUtils.isLocationReady(this.requireContext())) {
                Tracker.current()?.startScan()
                Tracker.current()?.connect()
                Tracker.current()?.refresh()
            } else if (!LocationUtils.isLocationEnabled(this.requireContext())) {
                this.openLocationSettings()
            }
        }
    }

    private fun onFlowUsageConfirm(dialog: UsageDialog, view: View?) {
        this.openLocationSettings()
        dialog.dismissSafely()
    }

    private fun onDialogDismiss(dialog: UsageDialog, view: View?) {
        dialog.dismissSafely()
    }

    private fun onNoNetDismiss(dialog: UsageDialog, view: View?) {
        dialog.dismissSafely()
    }

    private fun onFlowUsageDismiss(dialog: UsageDialog, view: View?) {
        dialog.dismissSafely()
    }

    private fun onFlowUsageCancel(dialog: UsageDialog, view: View?) {
        dialog.dismissSafely()
    }

    override fun onResume() {
        super.onResume()
        // Reports status to AppStatusHelper on each resume, then refreshes the connected-only
        // views. Nothing is refreshed while disconnected.
        AppStatusHelper.updateStatus(this.requireActivity(), false, true)
        if (this.connected) {
            this.refreshWifiInfo()
        }
    }

    /**
     * Checks run in a fixed order and the first unmet prerequisite wins: tracker connected, then
     * location permission, then the location switch. For example, with WiFi connected and
     * permission granted but location off, the hint asks to turn location on and the button opens
     * the location dialog.
     */
    private fun updateWifiListVisibility() {
        val monitor = Tracker.current()
        if (monitor == null || !monitor.isConnected()) {
            binding.noNerbywifiLayout.hide()
            binding.constraWifilistLayout.hide()
            binding.wifiCantlookLayout.show()
            binding.btnOpenWifi.text = "打开WIFI"
            binding.tvWifiHint.text = "查看附近WiFi需打开WiF"
            // Each branch replaces the button's click listener, so its action matches the text
            // shown last.
            binding.btnOpenWifi.setOnClickListener { this@HomeFragment.onScanClick(it) }
        } else if (!LocationUtils.hasLocationPermission(this.requireContext())) {
            binding.noNerbywifiLayout.hide()
            binding.constraWifilistLayout.hide()
            binding.wifiCantlookLayout.show()
            binding.btnOpenWifi.text = "查看WIFI"
            binding.tvWifiHint.text = "查看附近WiFi需授予定位权限"
            binding.btnOpenWifi.setOnClickListener { this@HomeFragment.onPermissionClick(it) }
        } else if (!LocationUtils.isLocationEnabled(this.requireContext())) {
            binding.noNerbywifiLayout.hide()
            binding.constraWifilistLayout.hide()
            binding.wifiCantlookLayout.show()
            binding.btnOpenWifi.text = "查看WIFI"
            binding.tvWifiHint.text = "查看附近WiFi需打开定位开关"
            binding.btnOpenWifi.setOnClickListener { this@HomeFragment.onWifiSettingsClick(it) }
        } else {
            // Only when all three checks pass is the list section shown. The no-nearby layout is
            // hidden here and reopened by onWifiListChanged when the list is empty.
            binding.noNerbywifiLayout.hide()
            binding.constraWifilistLayout.show()
            binding.wifiCantlookLayout.hide()
        }
    }

    /**
     * 刷新测速结果展示
     */
    fun updateSpeedDisplay() {
        val bandwidth = SpeedTestState.bandwidthText()
        val str = SpannableString("相当于" + bandwidth + "宽带")
        // The bold span starts at index 3, the length of the prefix "相当于", and ends after the
        // bandwidth text; for example "100M" bolds indices 3 to 7.
        str.setSpan(StyleSpan(Typeface.BOLD), 3, bandwidth.length + 3, 33)
        // With no stored result while connected, the gauges are reset, and the button asks for a
        // manual start if no delay text exists. Otherwise the stored delay, download and upload
        // values are drawn the same way the live observers draw them.
        if (!SpeedTestState.hasResult() && this.connected) {
            if (SpeedTestState.delayText().length == 0) {
                binding.btnSpeedTest.text = "手动开始测速"
            }
            resetSpeedDisplay(false)
        } else {
            binding.tvSpeedTip.setTextColor(this.resources.getColor(R.color.wifi_speed_tip))
            binding.tvSpeedTip.text = str
            binding.btnSpeedTest.text = "点击重新测试"
            binding.tvDelayValue.show()
            binding.tvDelayValue.text = SpeedTestState.delayText()
            binding.delayIndicator.hide()
            val delay = SpeedTestState.delayText().toFloatOrNull()
            if (delay != null) {
                binding.delayProgress.setProgress(delay / 100f)
            }
            binding.tvDownloadValue.show()
            binding.tvDownloadValue.text = SpeedTestState.downloadText()
            binding.downloadIndicator.hide()
            val download = SpeedTestState.downloadText().toFloatOrNull()
            if (download != null) {
                binding.downloadProgress.setProgress(download / 100f)
            }
            binding.tvUploadValue.show()
            binding.tvUploadValue.text = SpeedTestState.uploadText()
            binding.uploadIndicator.hide()
            val upload = SpeedTestState.uploadText().toFloatOrNull()
            if (upload != null) {
                binding.uploadProgress.setProgress(upload / 100f)
            }
        }
    }

    private fun resetSpeedDisplay(forceReset: Boolean = false) {
        // Returns early when a result exists or when disconnected, unless forceReset is true. It
        // also returns while a test is running, so this method leaves a running test alone.
        if ((SpeedTestState.hasResult() || !this.connected) && !forceReset) {
            return
        }
        val velocity = velocityViewModel
        if (velocity.isRunning()) {
            return
        }
        binding.tvSpeedTip.setTextColor(binding.tvSpeedTip.resources.getColor(R.color.wifi_text_grey))
        binding.tvSpeedTip.setText(R.string.home_speed_tip)
        binding.delayProgress.setProgress(0f)
        binding.downloadProgress.setProgress(0f)
        binding.uploadProgress.setProgress(0f)
        binding.tvDelayValue.hide()
        binding.tvDownloadValue.hide()
        binding.tvUploadValue.hide()
        binding.delayIndicator.show()
        binding.downloadIndicator.show()
        binding.uploadIndicator.show()
        // After the views go back to their placeholders, the shared VelocityUtil state is reset
        // and the view model is stopped.
        VelocityUtil.reset()
        velocity.stop()
    }

    /**
     * A connected network with a check due shows the risk text and icon; otherwise the resolved
     * text shows without an icon. Disconnected shows grey text. isCheckDue receives "null" as the
     * name when there is no current network.
     */
    private fun updateSecurityStatus() {
        if (this.connected) {
            val wifi = homeViewModel.currentWifi().value
            if (SecurityActivity.isCheckDue("${wifi?.name()}")) {
                binding.tvSecurityStatus.setText("存在风险，待解决")
                binding.tvSecurityStatus.setTextColor(this.resources.getColor(R.color.wifi_security_risk))
                binding.tvSecurityStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_security_risk, 0, 0, 0)
            } else {
                binding.tvSecurityStatus.setText("安全风险已解决")
                binding.tvSecurityStatus.setTextColor(this.resources.getColor(R.color.wifi_security_safe))
                binding.tvSecurityStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        } else {
            binding.tvSecurityStatus.setText("连接WiFi后可用")
            binding.tvSecurityStatus.setTextColor(this.resources.getColor(R.color.wifi_text_grey))
            binding.tvSecurityStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * 显示权限申请dialog
     */
    private fun showPermissionDialog(requestCode: Int) {
        // Does nothing when the fragment is detached from its activity.
        if (this.activity != null) {
            val activity = this.requireActivity()
            val dialog = PermissionDialog2(activity)
            // The rationale flag is read once and passed to both the dialog and the click handler,
            // so both act on the same value.
            val showRationale = DevicePermissionUtils.shouldShowRationale(this.requireActivity())
            dialog.updateStatus(showRationale)
            dialog.showPermission(1)
            // The positive action requests. The negative action only dismisses.
            dialog.setPositiveClickListener { it ->
                this.onPermissionDialogClick(showRationale, requestCode, dialog, it)
            }
            dialog.setNegativeClickListener { it ->
                this.onPermissionDialogDismiss(dialog, it)
            }
            dialog.showDialog()
        }
    }

    private fun bindCurrentWifi(appConfig: AppConfig) {
        // "<unknown ssid>" is Android's placeholder when the SSID is not available to the app. In
        // that case the label invites a tap that leads through the permission and location checks.
        if (TextUtils.equals(appConfig.name(), "<unknown ssid>")) {
            val holder = Holder.getInstance()
            // In both branches the config is stored in the shared Holder instance if one exists.
            holder?.config = appConfig
            binding.tvCurrentWifi.setText("点击查看")
            binding.tvCurrentWifi.setOnClickListener { this@HomeFragment.onWifiDetailClick(it) }
        } else {
            val holder = Holder.getInstance()
            holder?.config = appConfig
            // Quotes are stripped, so "\"Home\"" shows as Home.
            binding.tvCurrentWifi.setText(appConfig.name()?.replace("\"", ""))
            binding.tvCurrentWifi.setOnClickListener { this@HomeFragment.onIgnoreClick(it) }
        }
    }

    private fun onPermissionDialogDismiss(dialog: PermissionDialog2, view: View?) {
        dialog.dismissSafely()
    }

    private fun onPermissionDialogClick(showRationale: Boolean, requestCode: Int, dialog: PermissionDialog2, view: View?) {
        // With a rationale, the request goes through the activity. Otherwise the util's state is
        // reset and the request goes through this fragment with requestCode; only this path
        // carries the code. The dialog is dismissed after either request.
        if (showRationale) {
            DevicePermissionUtils.requestPermission(this.requireActivity())
        } else {
            DevicePermissionUtils.reset()
            DevicePermissionUtils.request(this, requestCode)
        }
        dialog.dismissSafely()
    }
}
