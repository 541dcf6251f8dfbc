/*
 * Turns the splash layout into an exit screen by hiding the progress bar and showing exitView,
 * then asks AppExitController to exit. The observer is registered before requestExit is called.
 * The activity finishes itself on an exitEvent only when SystemInfo.w(this) returns true.
 */
package com.selvovo.rapid.alpha.drill.lite.function.splash

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lbe.matrix.SystemInfo
import com.selvovo.rapid.alpha.drill.lite.R
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseActivity
import databinding.ActivityBinding
import app.exit.AppExitController

class ExitActivity : BaseActivity<AppExitController, ActivityBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_splash
    override fun getViewModelClass(): Class<AppExitController> = AppExitController::class.java

    companion object {
        /**
         * Builds an explicit Intent with no extras, so the exit screen opens on top of the
         * caller's task.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, ExitActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun initView() {
        binding.progressBar.visibility = View.GONE
        binding.exitView.visibility = View.VISIBLE
        viewModel.exitEvent.observe(this) {
            if (SystemInfo.w(this)) {
                finish()
            }
        }
        viewModel.requestExit(this)
    }

    override fun onBackPressed() {
        // 退出过程中屏蔽返回键
    }
}
