/*
 * Hosts the main tabbed screen: a ViewPager fed by MainAdapter with a CommonNavigator tab strip on
 * top, plus the permission request and the back-press exit flow. The strip reads page count and
 * titles from the same adapter, and each page change rebuilds its titles and indicator so their
 * colours and bold weight follow the new page. A non-null value on the view model's flagLiveData
 * opens the permission screen with request code 4097, and the matching result runs tracking. Back
 * presses first go to the Discover page's own history, then need a second press within two seconds
 * to leave.
 */
package com.selvovo.rapid.alpha.drill.lite.function.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import appcontext.AppContextHolder
import com.lbe.attribute.AttributionHelper
import com.lbe.matrix.SystemInfo
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseActivity
import com.selvovo.rapid.alpha.drill.lite.function.permission.PermissionsActivity
import com.selvovo.rapid.alpha.drill.lite.function.splash.ExitActivity
import com.selvovo.rapid.drill.function.utils.PermissionUtils
import databinding.MainBinding
import discover.DiscoverFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import tracking.Tracker

open class MainActivity : BaseActivity<MainViewModel, MainBinding>() {
    companion object {

        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
            // activities above it are closed.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    /**
     * Starts at 0, so the first back press is always more than two seconds after it and only shows
     * the toast.
     */
    private var lastBackPressTime: Long = 0L
    var magicIndicator: CommonNavigator? = null

    /**
     * Checked together in requestPermissions and passed as the list to the permission screen.
     */
    private val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * Lazy, but the same instance serves the pager, the tab strip and the back handling, so their
     * page indexes agree.
     */
    private val mMainAdapter by lazy { MainAdapter(supportFragmentManager) }


    override fun getLayoutId(): Int {
        return R.layout.activity_main;
    }


    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java;
    }


    fun initData() {}


    @SuppressLint("ResourceType")
    fun initMagicIndicator() {
        magicIndicator = CommonNavigator(this)
        magicIndicator!!.setAdjustMode(true)
        magicIndicator?.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mMainAdapter.count
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val application = AppContextHolder.application
                val resources = application!!.resources
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.setColors(Color.parseColor("#FFFFFF"))
                linePagerIndicator.setLineHeight(resources.getDimension(R.dimen.dp_2))
                linePagerIndicator.setLineWidth(resources.getDimension(R.dimen.dp_25))
                linePagerIndicator.setRoundRadius(resources.getDimension(R.dimen.indicator_radius))
                linePagerIndicator.setYOffset(resources.getDimension(R.dimen.dp_14))
                linePagerIndicator.setStartInterpolator(AccelerateInterpolator())
                linePagerIndicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY)

                // Indicator colour follows the page that is currently shown
                val currentItem = binding.viewPager.getCurrentItem()
                // For example, on Mine (index 2) the line turns #00A08C, while on Home (index 0)
                // it stays white as set above.
                if (currentItem == 0 || currentItem == mMainAdapter.getToolBoxIndex())
                    linePagerIndicator.setColors(Color.parseColor("#FFFFFF"))
                else if (currentItem == mMainAdapter.getDiscoverIndex() || currentItem == mMainAdapter.getMineIndex())
                    linePagerIndicator.setColors(Color.parseColor("#00A08C"))
                return linePagerIndicator
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val application = AppContextHolder.application
                val resources = application!!.resources
                val padding = resources.getDimension(R.dimen.dp_15).toInt()
                val commonPagerTitleView = ShrinkScaleTransformer(context)
                commonPagerTitleView.setNormalColor(resources.getColor(R.color.colorText3))
                commonPagerTitleView.setSelectedColor(resources.getColor(R.color.colorText1))
                commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                // titleResIds is indexed in step with the adapter's fragments, so tab i shows the
                // title of page i.
                commonPagerTitleView.text = resources.getString(mMainAdapter.titleResIds[i])
                commonPagerTitleView.setPadding(padding, 0, padding, 0)

                // false jumps straight to the page without the smooth scroll.
                commonPagerTitleView.setOnClickListener { binding.viewPager.setCurrentItem(i, false) }
                // Only the tab of the current page is bold; this is checked again whenever
                // onPageSelected rebuilds the titles.
                if (i == binding.viewPager.getCurrentItem())
                    commonPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD)
                else
                    commonPagerTitleView.setTypeface(Typeface.DEFAULT)
                val currentItem = binding.viewPager.getCurrentItem()
                // On Home the tabs use colorText3 and colorText1; on Discover or Mine they switch
                // to colorText2 and colorRed.
                if (currentItem == 0 || currentItem == mMainAdapter.getToolBoxIndex()) {
                    commonPagerTitleView.setNormalColor(resources.getColor(R.color.colorText3))
                    commonPagerTitleView.setSelectedColor(resources.getColor(R.color.colorText1))
                } else if (currentItem == mMainAdapter.getDiscoverIndex() || currentItem == mMainAdapter.getMineIndex()) {
                    commonPagerTitleView.setNormalColor(resources.getColor(R.color.colorText2))
                    commonPagerTitleView.setSelectedColor(resources.getColor(R.color.colorRed))
                }
                return commonPagerTitleView
            }
        })
        binding.indicator.setNavigator(magicIndicator)
        // Forwards the pager's scroll and selection to the strip so the indicator moves with
        // swipes.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Rebuilds the titles and indicator, which is what reruns the current-page colour
                // and bold checks above.
                magicIndicator?.notifyDataSetChanged()
                when(position){
                    0 -> {}
                    mMainAdapter.getToolBoxIndex() -> {}
                    mMainAdapter.getDiscoverIndex() -> {
                    }
                    mMainAdapter.getMineIndex() ->{
                        SystemInfo.x(this@MainActivity,true);
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    fun requestPermissions() {
        // Opens the permission screen only when PermissionUtils.hasDeniedPermission returns true for the
        // three listed permissions.
        if (PermissionUtils.hasDeniedPermission(this, *permissions)) {
            PermissionsActivity.startActivityForResult(
                    this@MainActivity, false,
                    4097, *permissions
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Same code as in requestPermissions; tracking runs whatever resultCode comes back.
        if (requestCode == 4097) {
            val tracker = Tracker.getInstance()
            tracker?.track()
            AttributionHelper.n()
        }
    }

    override fun onBackPressed() {
        // On Discover, a page that can go back consumes the press, and the exit timing is left
        // untouched.
        if (binding.viewPager.currentItem == mMainAdapter.getDiscoverIndex()) {
            val discoverFragment = mMainAdapter.getItem(mMainAdapter.getDiscoverIndex())
            if (discoverFragment is DiscoverFragment && discoverFragment.canGoBack()) {
                discoverFragment.goBack()
                return
            }
        }
        // A second back press within two seconds exits
        if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
            // E.g. a press at 10000 ms is stored; the next at 11500 ms is 1500 ms later, so the
            // exit page starts and this activity finishes.
            ExitActivity.start(this)
            super.onBackPressed()
        } else {
            // A slower press only restarts the two-second window from now.
            lastBackPressTime = System.currentTimeMillis()
            Toast.makeText(this, R.string.drk_toast_press_back_to_exit, Toast.LENGTH_SHORT).show()
        }
    }

    override fun observeData() {
        super.observeData()
        // Each non-null emission checks the permissions again; null values are skipped.
        viewModel.flagLiveData.observe(this, androidx.lifecycle.Observer {
            it?.let {
                requestPermissions()
            }
        })
    }

    override fun initView() {
        // The strip takes its count from mMainAdapter directly, so it can be built before the
        // pager receives that adapter.
        initMagicIndicator()
        SystemInfo.x(this, true)
        val mainAdapter = mMainAdapter
        binding.viewPager.setAdapter(mainAdapter)
        // With the limit equal to the page count, all three pages stay attached instead of being
        // destroyed on swipes.
        binding.viewPager.setOffscreenPageLimit(mainAdapter.count);
        initData()

    }
}
