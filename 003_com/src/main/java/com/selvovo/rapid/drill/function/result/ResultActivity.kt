/*
 * Builds the screen shown after a function finishes, driven by a parcelable ResultHeaderProvider
 * and an AdsPage taken from the launching Intent. setupViews reads those extras first and then
 * fills in the title and header views, the recommend fragment with its two native ad slots, the
 * optional depth card, tracking and the insert ad. These later steps all depend on provider and
 * adsPage being set. When the provider's isRecall is true, every ad page name gets a "recall_"
 * prefix and the depth card can appear. Back navigation records a close event, shows a
 * non-cancelable dialog and requests the back ad, then opens MainActivity and finishes.
 */
package com.selvovo.rapid.drill.function.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import click.ClickDebounce

import com.lbe.matrix.SystemInfo
import com.meet.module_base.utils.ReportKeyEventUtils
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.ads.AdsPageName.AdsPage
import com.selvovo.rapid.drill.function.base.BaseActivity
import com.selvovo.rapid.drill.function.extensions.configureActivity
import com.selvovo.rapid.drill.function.main.MainActivity
import com.selvovo.rapid.drill.function.recommend.RecommendActions
import com.selvovo.rapid.drill.function.recommend.RecommendFragment
import com.selvovo.rapid.drill.function.recommend.ResultType
import com.selvovo.rapid.drill.function.utils.ActivityChecker

import java.util.Random

import databinding.ActivityResultBinding

import ui.dialog.NonCancelableDialog

import recommend.RecommendBundle

import analytics.EventParams
import analytics.EventTracker

open class ResultActivity : BaseActivity<ResultViewModel, ActivityResultBinding>() {
    /**
     * Assigned only in readIntentExtras. When the extra is absent it stays null, and the header
     * views, depth card and show/close events are then all skipped.
     */
    private var provider: ResultHeaderProvider? = null
    var adsPage: AdsPage? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_result
    }

    override fun getViewModelClass(): Class<ResultViewModel> {
        return ResultViewModel::class.java
    }

    override fun setupViews() {
        configureActivity()
        // Must come before the calls below, because each of them reads provider or adsPage.
        readIntentExtras()
        applyProvider()
        showRecommendFragment() // 原生A /原生B 广告
        observeViewModel()
        bindDepthCard()
        trackShowEvent()
        // The insert ad name comes from adsPage.resultInsert, passed through prefixRecall. When no
        // adsPage extra arrived, a null name goes in unless recall is on.
        viewModel.showAd(prefixRecall(adsPage?.resultInsert), this)
        binding.titleBar.onBackCallBack = {
            showExitDialog()
        }
        // The shared flag is cleared before reporting, so only the first result screen that
        // reaches this point reports until some other code sets the flag again.
        if (ResultKeyEventFlag.shouldReport) {
            ResultKeyEventFlag.shouldReport = false
            ReportKeyEventUtils.h("5", this)
        }
    }

    /**
     * The card is visible only when recall is on and buildDepthBean maps the provider type to a
     * bean. In every other case depthLayout is hidden.
     */
    private fun bindDepthCard() {
        val dp = binding.clDepth
        if (!isRecallEnabled()) {
            binding.depthLayout.visibility = View.GONE
            return
        }

        val depBean = buildDepthBean()
        if (depBean == null) {
            binding.depthLayout.visibility = View.GONE
            return
        }
        binding.depthLayout.visibility = View.VISIBLE

        dp.tvDepthTitle.text = depBean.depthTitle
        dp.ivDepthIcon.setImageResource(depBean.depthIcon)
        dp.tvDepthAction.text = depBean.butDepthAction
        dp.root.setOnClickListener {
            // Repeated taps are filtered by ClickDebounce. A valid tap opens the same function
            // type that produced this result.
            if (ClickDebounce.isValidClick()) {
                depBean.recommendType?.also { type ->
                    RecommendActions.openFunction(type, this)
                }
            }
        }
    }

    private fun isRecallEnabled(): Boolean {
        return provider?.isRecall == true
    }

    /**
     * Returns null when recall is off or the type is not one of the five handled below. Both the
     * titles and the icons depend on the type.
     */
    private fun buildDepthBean(): ResultDeepBean? {
        val enableRecall = provider?.isRecall == true
        if (!enableRecall) return null
        return when (provider?.type()) {
            ResultType.SEC_OPT -> {
                ResultDeepBean(
                    depthTitle = "手机还可能存在风险",
                    butDepthAction = "继续检测",
                    depthIcon = R.drawable.ic_recall_sec_opt,
                    recommendType = provider?.type()
                )
            }

            ResultType.HARDWARE_ACC -> {
                ResultDeepBean(
                    depthTitle = "手机上网还可能存在卡顿",
                    butDepthAction = "继续提速",
                    depthIcon = R.drawable.ic_recall_hardware_acc,
                    recommendType = provider?.type()
                )
            }

            ResultType.CLEAN_GARBAGE -> {
                // nextInt(2) yields 0 or 1, so the title shows 3 or 4 GB. A new value is picked
                // each time the card is built.
                val garbageGb = Random().nextInt(2) + 3
                ResultDeepBean(
                    depthTitle = "还有${garbageGb}GB深层垃圾待清理",
                    butDepthAction = "立即清理",
                    depthIcon = R.drawable.ic_recall_clean_garbage,
                    recommendType = provider?.type()
                )
            }

            ResultType.NETWORK_VELOCITY -> {
                ResultDeepBean(
                    depthTitle = "专用服务器测速更准确",
                    butDepthAction = "立即测速",
                    depthIcon = R.drawable.ic_recall_network_velocity,
                    recommendType = provider?.type()
                )
            }

            ResultType.BATTERY_OPT -> {
                // nextInt(40) yields 0 to 39, so the title shows 40 to 79 minutes.
                val battMin = Random().nextInt(40) + 40
                ResultDeepBean(
                    depthTitle = "还可提升${battMin}分钟电池使用时长",
                    butDepthAction = "继续提升",
                    depthIcon = R.drawable.ic_recall_battery_opt,
                    recommendType = provider?.type()
                )
            }

            else -> null
        }
    }

    private fun showRecommendFragment() {
        try {
            val ra = provider?.type()
            val ad = adsPage?.nativeAdPage
            val ad2 = adsPage?.nativeAdPageB
            // The top slot uses native page A at position 1 and the bottom slot uses page B at
            // position -1. filterType passes the current result type to the fragment.
            val bundle = RecommendBundle( // 原生A /原生B 广告
                topAdsPageName = ad,
                topAdsPosition = 1,
                bottomAdsPageName = ad2,
                bottomAdsPosition = -1,
                filterType = ra
            )
            val recall = provider?.isRecall
            val fragment: Fragment = RecommendFragment.newInstance(bundle, recall)
            // commitAllowingStateLoss keeps the commit from throwing after state is saved. Any
            // Throwable in this method is only printed, and the screen then shows without the
            // fragment.
            supportFragmentManager.beginTransaction()
                .replace(R.id.rlContainer, fragment)
                .commitAllowingStateLoss()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    private fun applyProvider() {
        provider?.also { resultBean ->
            binding.titleBar.setTitle(resultBean.getTitle(this))
            binding.headerContainer.addView(resultBean.createHeaderView(this))
            // A right view is set only when the provider returns one. The interface default
            // returns null.
            resultBean.createRightView(this)?.also { rightView ->
                binding.titleBar.setRightView(rightView)
            }
        }
        if (provider?.type() == ResultType.FREE_CONNECT) {
            SystemInfo.x(this, true)
        }
    }

    private fun readIntentExtras() {
        intent?.also { intent ->
            provider = intent.getParcelableExtra("key_header_provider")
            adsPage = intent.getSerializableExtra("adsPageName") as? AdsPage
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume is forwarded to the provider. The interface default does nothing.
        provider?.onPageResume(this)
    }

    override fun showExitDialog() {
        // Does nothing once the activity is finishing or destroyed, so a second back press during
        // teardown neither tracks nor requests an ad.
        if (isFinishing || isDestroyed) return
        trackCloseEvent()
        val progressDialog = NonCancelableDialog()
        progressDialog.showSafely(supportFragmentManager, "progressDialog")
        // In the first callback the activity finishes even when it is already finishing, and
        // MainActivity starts only while the activity is alive. In both callbacks the dialog is
        // dismissed only when ActivityChecker reports a fullscreen activity and the dialog is
        // still showing.
        viewModel.showAd(prefixRecall(adsPage?.resultBack), this, {
            if (ActivityChecker.checkIsShowingFullscreenActivity(this) && progressDialog.isShowing) {
                progressDialog.dismissAllowingStateLoss()
            }
            if (!isFinishing && !isDestroyed) {
                Intent(this@ResultActivity, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.also {
                    startActivity(it)
                }
            }
            finish()
        }, {
            if (ActivityChecker.checkIsShowingFullscreenActivity(this) && progressDialog.isShowing) {
                progressDialog.dismissAllowingStateLoss()
            }
        })
    }

    private fun prefixRecall(page: String?): String? {
        // For example, with recall on, "result_back" becomes "recall_result_back". With recall off
        // or a null provider, the name is returned unchanged.
        return if (provider?.isRecall == true) "recall_$page" else page
    }

    private fun trackShowEvent() {
        val p = provider ?: return
        // Sends "source" followed by every pair from the provider's getTrackParams. A provider key
        // named "source" is put after it.
        EventTracker.report("event_finish_page_show", EventParams().apply {
            put("source", p.findTrackTypeValue())
            p.getTrackParams().forEach {
                put(it.key, it.value)
            }
        }.build())
    }

    private fun trackCloseEvent() {
        val p = provider ?: return
        EventTracker.report("event_finish_page_close", EventParams().apply {
            put("source", p.findTrackTypeValue())
        }.build())
    }

    companion object {
        /**
         * Without an adsPage argument, AdsPage.NULL is sent. A non-Activity context needs
         * FLAG_ACTIVITY_NEW_TASK for Android to start an activity from it.
         */
        fun start(context: Context, provider: ResultHeaderProvider, adsPage: AdsPage = AdsPage.NULL) {
            val intent = Intent(context, ResultActivity::class.java)
            intent.putExtra("adsPageName", adsPage)
            intent.putExtra("key_header_provider", provider)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
