/*
 * Shows the video clean page by putting VideoCleanFragment into fl_content and passing on the
 * caller's source, which defaults to "cleaner". Back, whether by key or through handleBack(), sets
 * leaving and finishes; shouldSkipResult() exposes that flag to whoever checks it later.
 */
package com.selvovo.rapid.drill.function.clean.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import binding.WxCleanBinding
import com.selvovo.rapid.drill.R
import com.selvovo.rapid.drill.function.base.BaseCleanActivity
import com.selvovo.rapid.drill.function.base.BaseViewModel

/**
 * Hosts VideoCleanFragment in the clean pages' container. Once the user leaves, results that
 * arrive later open no result page.
 */
class VideoCleanActivity : BaseCleanActivity<BaseViewModel, WxCleanBinding>() {
    private var leaving = false

    override fun getLayoutId(): Int = R.layout.activity_clean_wx_video

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initViews() {
        val source = intent.getStringExtra("source") ?: "cleaner"
        // After recreation the fragment manager has already restored the fragment into the
        // container, so adding only when the container is empty avoids stacking a second copy.
        if (supportFragmentManager.findFragmentById(R.id.fl_content) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, VideoCleanFragment.newInstance(source))
                .commitAllowingStateLoss()
        }
    }

    fun shouldSkipResult(): Boolean = leaving

    fun handleBack() {
        leaving = true
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleBack()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, source: String) {
            val intent = Intent(context, VideoCleanActivity::class.java)
            intent.putExtra("source", source)
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
