/*
 * Hosts the main screen, where a ViewPager filled by MainAdapter's pages is bound to a
 * MagicIndicator tab strip. setupViews builds the tab navigator, then attaches the adapter, then
 * may show a permission dialog. Each page change rebuilds the navigator so that tab and line
 * colors follow the selected page, and it logs an event for that page. Values from the view
 * model's enabledLiveData can start a permission request under code 4097, and its result starts
 * the service and refreshes config. A back press first goes to the discover page's own navigation,
 * and exiting needs a second press within two seconds.
 */
package com.selvovo.rapid.drill.function.main

import analytics.EventLogger
import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.lbe.attribute.AttributionHelper
import com.lbe.matrix.SystemInfo
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.function.base.BaseActivity
import com.selvovo.rapid.drill.function.dialog.PermissionDialog
import com.selvovo.rapid.alpha.drill.lite.function.permission.PermissionsActivity
import com.selvovo.rapid.alpha.drill.lite.function.splash.ExitActivity
import com.selvovo.rapid.drill.function.utils.PermissionHelper
import com.selvovo.rapid.drill.function.utils.PermissionUtils
import config.ConfigManager
import core.BaseAppHolder
import databinding.CleanerActivityMainBinding
import discover.DiscoverFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import service.ServiceController

open class MainActivity : BaseActivity<MainViewModel, CleanerActivityMainBinding>() {

    /**
     * These runtime permissions are requested together through PermissionsActivity, and only while
     * at least one of them is still denied.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION
            )

    /**
     * Holds the time in milliseconds of the last back press that showed the exit toast. It starts
     * at zero, so the first press is always far outside the two-second window.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Built on first use, once supportFragmentManager is available. The same instance serves the
     * pager, the navigator callbacks and the back handling.
     */
    private val adapter: MainAdapter by lazy {
        MainAdapter(supportFragmentManager)
    }

    /**
     * Kept so the page listener can call notifyDataSetChanged and rebuild every tab. It is null
     * until initIndicator runs.
     */
    var indicator: CommonNavigator? = null
        private set

    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun setupViews() {
        // The navigator takes its count and titles from the adapter property, not from the pager,
        // so it can be built before the pager has an adapter.
        initIndicator()

        SystemInfo.x(this, true)

        adapter.let {
            binding.viewPager.adapter = it
            // A limit equal to the page count keeps every page alive while another is shown. With
            // four pages, up to three neighbours on each side stay attached.
            binding.viewPager.offscreenPageLimit = it.count
        }
        showPermissionDialog()

        EventLogger.get(BaseAppHolder.context()).log("event_home_show")
    }

    private fun initIndicator() {
        indicator = CommonNavigator(this).apply {
            setAdjustMode(true)
        }.also {
                it.adapter = object : CommonNavigatorAdapter() {
                    override fun getIndicator(context: Context): IPagerIndicator? {
                        val app = (BaseAppHolder.context() as Application)
                        val r = app.resources
                        val indicator = LinePagerIndicator(context)
                        indicator.setColors(Color.parseColor("#FFFFFF"))
                        indicator.setLineHeight(r.getDimension(R.dimen.text_indicator_line_height))
                        indicator.setLineWidth(r.getDimension(R.dimen.text_indicator_line_width))
                        indicator.setRoundRadius(r.getDimension(R.dimen.text_indicator_roundRadius))
                        indicator.setYOffset(r.getDimension(R.dimen.text_indicator_Yoffset))
                        indicator.setStartInterpolator(AccelerateInterpolator())
                        indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                        indicator.mode = LinePagerIndicator.MODE_EXACTLY
                        // The line color depends on the page shown when the navigator rebuilds.
                        // Branches are tried in order, so position 0 wins over any index that also
                        // equals 0. toolBoxIndex is -1 when authorized, so that branch cannot
                        // match then. For example, the authorized list home, discover, mine gives
                        // discoverIndex 1 and mineIndex 2, so pages 1 and 2 get the teal line.
                        when(binding.viewPager.currentItem) {
                            0 -> { indicator.setColors(Color.parseColor("#FFFFFF")) }
                            adapter.toolBoxIndex -> { indicator.setColors(Color.parseColor("#FFFFFF")) }
                            adapter.discoverIndex -> { indicator.setColors(Color.parseColor("#00A08C")) }
                            adapter.mineIndex -> { indicator.setColors(Color.parseColor("#00A08C")) }
                        }
                        return indicator
                    }

                    // The index must be below menuTitleIds.size, which holds while getCount() returns
                    // adapter.count.
                    override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                        val app = (BaseAppHolder.context() as Application)
                        val r = app.resources


                        val padding = r.getDimension(R.dimen.padding_normal_2).toInt()
                        val title = ScaleTransformView(context).apply {
                            setNormalColor(r.getColor(R.color.report_mask_color))
                            setSelectedColor(r.getColor(R.color.cardview_dark_background))
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                            text = r.getString(adapter.menuTitleIds[index])
                            setPadding(padding, 0, padding, 0)
                            // Passing false jumps straight to the tapped page without the scroll
                            // animation.
                            setOnClickListener { view -> binding.viewPager.setCurrentItem(index, false)  }
                        }
                        // Only the tab of the current page is bold. Because onPageSelected
                        // rebuilds all titles, the bold style moves with the selection.
                        if (index == binding.viewPager.currentItem) {
                            title.typeface = Typeface.DEFAULT_BOLD
                        } else {
                            title.typeface = Typeface.DEFAULT
                        }
                        // Like the indicator, the palette follows the current page: page 0 and the
                        // tool box use one color pair, and discover and mine use the other.
                        when(binding.viewPager.currentItem) {
                            0 -> {
                                title.apply {
                                    setNormalColor(r.getColor(R.color.report_mask_color))
                                    setSelectedColor(r.getColor(R.color.cardview_dark_background))
                                }
                            }
                            adapter.toolBoxIndex -> {
                                title.apply {
                                    setNormalColor(r.getColor(R.color.report_mask_color))
                                    setSelectedColor(r.getColor(R.color.cardview_dark_background))
                                }
                            }
                            adapter.discoverIndex -> {
                                title.apply {
                                    setNormalColor(r.getColor(R.color.white_color_90))
                                    setSelectedColor(r.getColor(R.color.white_color_95))
                                }

                            }
                            adapter.mineIndex -> {
                                title.apply {
                                    setNormalColor(r.getColor(R.color.white_color_90))
                                    setSelectedColor(r.getColor(R.color.white_color_95))
                                }
                            }
                        }
                        return title
                    }

                    // Taking the count from MainAdapter keeps the number of tabs equal to the
                    // number of entries in menuTitleIds.
                    override fun getCount(): Int {
                        return adapter.count
                    }
                }
            }

        binding.magicIndicator.navigator = indicator
        // Links pager scrolling and selection to the indicator so the line moves with the pages.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Rebuilds the indicator and every title so that colors and bold text match the
                // newly selected page.
                indicator?.notifyDataSetChanged()
                if (position == 0) {

                } else if (position == adapter.toolBoxIndex) {
                    EventLogger.get(BaseAppHolder.context())
                        .log("event_cleaner_page_show")

                } else if (position == adapter.discoverIndex) {

                    EventLogger.get(BaseAppHolder.context())
                        .log("event_video_tab_show")

                } else if (position == adapter.mineIndex) {
                    EventLogger.get(BaseAppHolder.context())
                        .log("event_setting_page_show")
                    // The mine page repeats the SystemInfo.x call that setupViews makes.
                    SystemInfo.x(this@MainActivity, true)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun requestPermissions() {
        // The spread operator passes the array as varargs. The request screen only opens while
        // some permission is still denied.
        if (PermissionUtils.hasDeniedPermission(this, *permissions)) {
            // This request code must equal the one checked in onActivityResult.
            PermissionsActivity.startActivityForResult(this, false, 4097, *permissions)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every value emitted while the activity is at least started goes to
        // onPermissionStateChanged.
        viewModel.enabledLiveData.observe(this, Observer(this::onPermissionStateChanged))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The resultCode is not checked, so the service start and config refresh run whether or
        // not the permissions were granted.
        if (requestCode == 4097) {
            ServiceController.getInstance()?.start()
            AttributionHelper.n()
            ConfigManager.getInstance().refresh(null)
        }
    }

    /**
     * Any non-null value, true or false, leads to a request. Null is ignored.
     */
    private fun onPermissionStateChanged(it: Boolean?) {
        if (it != null) {
            requestPermissions()
        }
    }

    override fun onBackPressed() {
        // The discover page handles back first. When unauthorized, discoverIndex points at
        // DiscoverAdFragment, which fails the DiscoverFragment check and falls through to the exit
        // logic.
        if (binding.viewPager.currentItem == adapter.discoverIndex) {
            val fragment = adapter.getItem(adapter.discoverIndex)
            if (fragment is DiscoverFragment && fragment.canGoBack()) {
                fragment.goBack()
                return
            }
        }

        // For example, a first press at time t stores t and shows the toast. A second press at
        // t+1500 exits. A press at t+2500 instead shows the toast again and stores the new time.
        if ((System.currentTimeMillis() - lastBackPressTime) <= 2000) {
            // ExitActivity is started before super finishes this activity.
            ExitActivity.start(this)
            super.onBackPressed()
        } else {
            lastBackPressTime = System.currentTimeMillis()
            Toast.makeText(this, R.string.cleaner_press_to_exit_toast_text, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showPermissionDialog() {
        // The dialog is skipped when the app is authorized or when PermissionHelper reports that
        // the permissions are already held.
        if (BaseAppHolder.isAuthorized(this)) {
            return
        }

        if (PermissionHelper.hasPermissions(this)) {
            return
        }
        EventLogger.get(BaseAppHolder.context()).log("authority_dialog_show")
        val dialog = PermissionDialog.findOrCreate(supportFragmentManager)
        dialog.show(supportFragmentManager, "att_permission_dialog")
    }

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            // CLEAR_TOP reuses an existing MainActivity in the task and removes the activities
            // above it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }
}
