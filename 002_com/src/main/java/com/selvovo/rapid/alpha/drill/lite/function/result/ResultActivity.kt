/*
 * Shows the page reached after a task finishes, built from a ResultHeaderProvider and an ads page
 * that launch packs into the Intent. initView first reads both back, then uses the provider for
 * the title bar and header, embeds a RecommendFragment, and in recall mode adds a depth card that
 * launches a follow-up action. In recall mode the insert and back ad keys get a recall_ prefix.
 * Back shows a blocking dialog and waits for the back ad callback, then opens MainActivity and
 * finishes.
 */
package com.selvovo.rapid.alpha.drill.lite.function.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import databinding.DepthBinding
import databinding.ResultBinding
import com.lbe.matrix.SystemInfo
import com.meet.module_base.utils.ReportKeyEventUtils
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.ads.AdsPageName
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseActivity
import com.selvovo.rapid.drill.function.extensions.configureActivity
import com.selvovo.rapid.alpha.drill.lite.function.main.MainActivity
import com.selvovo.rapid.alpha.drill.lite.function.recommend.RecommendActions
import com.selvovo.rapid.alpha.drill.lite.function.recommend.RecommendFragment
import com.selvovo.rapid.alpha.drill.lite.function.recommend.ResultType
import com.selvovo.rapid.alpha.drill.lite.function.utils.ActivityHelper
import app.dialog.BlockingDialog
import app.recommend.RecommendBundle
import click.ClickDebounce
import java.util.Random

open class ResultActivity : BaseActivity<CompleteResultPage, ResultBinding>() {

    companion object {
        fun launch(
            context: Context,
            provider: ResultHeaderProvider,
            page: AdsPageName.AdsPage = AdsPageName.AdsPage.NULL
        ) {
            val intent = Intent(context, ResultActivity::class.java).apply {
                putExtra("adsPageName", page)
                putExtra("key_header_provider", provider)
                // Starting an activity from a non-Activity context, such as an application or
                // service, needs FLAG_ACTIVITY_NEW_TASK or Android throws.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     * Both fields stay null until initData runs, and stay null if the matching extra is missing.
     */
    var headerProvider: ResultHeaderProvider? = null
    var adsPage: AdsPageName.AdsPage? = null

    override fun getLayoutId(): Int = R.layout.activity_result

    override fun getViewModelClass(): Class<CompleteResultPage> =
        CompleteResultPage::class.java

    override fun onResume() {
        super.onResume()
        // Lets the provider react to each resume of the host; does nothing without a provider.
        headerProvider?.onHostResume(this)
    }

    override fun initView() {
        // initData must run before the later steps, since setupHeader, loadRecommendFragment,
        // bindDepthView and prefixRecall all read headerProvider or adsPage.
        configureActivity()
        initData()
        setupHeader()
        loadRecommendFragment()
        observeData()
        bindDepthView()
        initHeaderProvider()
        // In recall mode the insert ad key becomes recall_ followed by adsPage.resultInsert.
        viewModel.showInsert(prefixRecall(adsPage?.resultInsert), this, null)
        binding.titleBar.setOnBackCallBack {
            showExitDialog()
        }
        // The flag is cleared before reporting, so one setFirstEnter(true) yields one report.
        if (ResultFirstEnterStore.INSTANCE.isFirstEnter()) {
            ResultFirstEnterStore.INSTANCE.setFirstEnter(false)
            ReportKeyEventUtils.h("5", this)
        }
    }

    fun isRecallMode(): Boolean {
        return headerProvider?.isRecall() ?: false
    }

    fun initData() {
        val intent = this.intent ?: return
        headerProvider =
            intent.getParcelableExtra("key_header_provider")
        val adsPageName = intent.getSerializableExtra("adsPageName")
        // The safe cast leaves adsPage null, instead of throwing, when the extra is absent or of
        // another type.
        adsPage = adsPageName as? AdsPageName.AdsPage
    }

    fun initHeaderProvider() {
        headerProvider?.getExtras()
    }

    fun buildDepthData(): ResultDeepBean? {
        if (headerProvider?.isRecall() != true) return null
        // type and recommendType hold the same value, so the card's action later launches the same
        // type the page shows.
        val type = headerProvider?.type()
        val recommendType = headerProvider?.type()

        // Types other than the five listed give null, and bindDepthView then hides the card.
        return when (type) {
            // Minutes are 40 + nextInt(40), so 40 to 79, drawn anew on each call.
            ResultType.BATTERY_OPT -> ResultDeepBean(
                "还可提升" + (40 + Random().nextInt(40)) + "分钟电池使用时长",
                "继续提升",
                R.mipmap.icon_result_bat,
                recommendType = recommendType
            )

            // The GB figure is 3 + nextInt(2), so 3 or 4.
            ResultType.CLEAN_GARBAGE -> ResultDeepBean(
                "还有" + (3 + Random().nextInt(2)) + "GB深层垃圾待清理",
                "立即清理",
                R.mipmap.icon_result_clean,
                recommendType = recommendType
            )

            ResultType.SEC_OPT -> ResultDeepBean(
                "手机还可能存在风险",
                "继续检测",
                R.mipmap.icon_result_safe,
                recommendType
            )

            ResultType.HARDWARE_ACC -> ResultDeepBean(
                "手机上网还可能存在卡顿",
                "继续提速",
                R.mipmap.icon_result_net,
                recommendType
            )

            ResultType.NETWORK_VELOCITY -> ResultDeepBean(
                "专用服务器测速更准确",
                "立即测速",
                R.mipmap.icon_result_speed,
                recommendType = recommendType
            )

            else -> null
        }
    }

    fun setupHeader() {
        // Without a provider the title bar and header container keep their layout defaults.
        val provider = headerProvider ?: return
        binding.titleBar.setTitle(provider.getTitle(this))
        binding.headerContainer.addView(provider.getHeaderView(this))
        provider.getRightView(this)?.let { right ->
            binding.titleBar.setRightView(right)
        }
        if (provider.type() === ResultType.FREE_CONNECT) SystemInfo.x(this, true)
    }

    /**
     * Example: base ad_back in recall mode gives recall_ad_back; a null base gives recall_null
     * there, and stays null otherwise.
     */
    fun prefixRecall(base: String?): String? =
        if (headerProvider?.isRecall() == true) "recall_$base" else base

    fun onDepthItemClick(item: ResultDeepBean, activity: ResultActivity, view: View) {
        // Rapid repeat taps are dropped by ClickDebounce, and a card without a recommend type does
        // nothing.
        if (ClickDebounce.isValidClick().not()) return
        val recommendType = item.recommendType ?: return
        RecommendActions.launchAction(recommendType, activity)
    }

    fun bindDepthView() {
        val content: DepthBinding = binding.clDepth
        if (isRecallMode().not()) {
            binding.depthLayout.visibility = View.GONE
            return
        }
        val data = buildDepthData()
        if (data == null) {
            binding.depthLayout.visibility = View.GONE
            return
        }
        binding.depthLayout.visibility = View.VISIBLE
        content.tvDepthTitle.text = data.depthTitle
        content.ivDepthIcon.setImageResource(data.depthIcon)
        content.tvDepthAction.text = data.butDepthAction
        content.root.setOnClickListener {
            onDepthItemClick(data, this, it)
        }
    }

    fun loadRecommendFragment() {
        // Any failure while building or committing the fragment is only printed, leaving the page
        // without recommendations.
        try {
            val filterType = headerProvider?.type()
            val bundle = RecommendBundle(
                topAdsPageName = adsPage?.nativeAdPage,
                topAdsPosition = 1,
                bottomAdsPageName = adsPage?.nativeAdPageB,
                bottomAdsPosition = -1,
                filterType = filterType
            )
            val fragment = RecommendFragment.create(bundle, headerProvider?.isRecall())
            // commitAllowingStateLoss avoids the exception a plain commit throws after the
            // activity's state has been saved.
            supportFragmentManager.beginTransaction()
                .replace(R.id.result_fragment, fragment)
                .commitAllowingStateLoss()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    fun prepareProgress() {}

    override fun showExitDialog() {
        // Back does nothing once the activity is finishing or destroyed.
        if (isFinishing || isDestroyed) {
            return
        }
        prepareProgress()
        val blockingDialog = BlockingDialog()
        blockingDialog.showAllowingStateLoss(supportFragmentManager, "progressDialog")
        // On completion the dialog is dismissed if the activity is alive, MainActivity is started
        // unless finishing has begun, and the page finishes in every case.
        viewModel.showResultBack(prefixRecall(adsPage?.resultBack), this, {
            if (ActivityHelper.isAlive(this)) {
                if (blockingDialog.isDialogShowing) {
                    blockingDialog.dismissAllowingStateLoss()
                }
            }
            if (!isFinishing && !isDestroyed) {
                startActivity(Intent(this, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
            finish()
        }, errorListener = {
            if (ActivityHelper.isAlive(this)) {
                // On error only the dialog is closed; the page stays open so back can be pressed
                // again.
                if (blockingDialog.isDialogShowing) {
                    blockingDialog.dismissAllowingStateLoss()
                }
            }
        })
    }
}
