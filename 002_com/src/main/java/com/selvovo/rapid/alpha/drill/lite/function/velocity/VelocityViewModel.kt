package com.selvovo.rapid.alpha.drill.lite.function.velocity

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.selvovo.rapid.alpha.drill.lite.function.base.AdController

/**
 * The speed test page's model: runs the one speed test (VelocityUtil) once the page shows, turns
 * its steps into item states and texts, asks for the finish animation when it ends and for the
 * result page once that animation is over.
 */
class VelocityViewModel : AdController() {

    /**
     * type 0 empty (dash), 1 loading (spinner), 2 value.
     */
    class ResultState(private val type: Int, private val value: String) {
        fun type(): Int = type
        fun value(): String = value
    }

    private val startAnim = MutableLiveData<Boolean>()
    private val finishAnim = MutableLiveData<Boolean>()
    private val result = MutableLiveData<Boolean>()
    private val title = MutableLiveData<String>()
    private val subtitle = MutableLiveData<String>()
    private val hint = MutableLiveData<String>()
    private val delay = MutableLiveData<ResultState>()
    private val download = MutableLiveData<ResultState>()
    private val upload = MutableLiveData<ResultState>()

    private var prepared = false
    private var started = false
    private var finished = false

    private val stepObserver = Observer<VelocityUtil.Step> { step -> onStep(step) }

    fun startAnimEvent(): LiveData<Boolean> = startAnim
    fun finishAnimEvent(): LiveData<Boolean> = finishAnim
    fun resultEvent(): LiveData<Boolean> = result
    fun titleText(): LiveData<String> = title
    fun subtitleText(): LiveData<String> = subtitle
    fun hintText(): LiveData<String> = hint
    fun delayState(): LiveData<ResultState> = delay
    fun downloadState(): LiveData<ResultState> = download
    fun uploadState(): LiveData<ResultState> = upload

    /**
     * Prepares the page: empty items, the texts and the loop animation. The measurement itself
     * starts when the page shows (onPageShow).
     */
    fun startTest() {
        if (prepared) return
        prepared = true
        val empty = ResultState(VelocityUtil.STATUS_EMPTY, "")
        delay.value = empty
        download.value = empty
        upload.value = empty
        title.value = "网络测速"
        subtitle.value = "正在连接测速节点…"
        startAnim.value = true
    }

    /**
     * Starts the measurement the first time the page shows, against the server the setting names
     * now.
     */
    fun onPageShow() {
        if (!prepared || started) return
        started = true
        hint.value = Uri.parse(VelocityUtil.baseUrl()).authority ?: VelocityUtil.baseUrl()
        // Started first, so the observer's first step is this test's start, not the last test's end.
        VelocityUtil.start()
        VelocityUtil.steps().observeForever(stepObserver)
    }

    /**
     * The finish animation is over: time for the result page.
     */
    fun onFinishAnimEnd() {
        result.value = true
    }

    private fun onStep(step: VelocityUtil.Step) {
        if (finished) return
        val state = ResultState(step.status, step.value)
        when (step.item) {
            VelocityUtil.ITEM_DELAY -> {
                if (step.status == VelocityUtil.STATUS_LOADING) subtitle.value = "正在测试网络延迟…"
                delay.value = state
            }
            VelocityUtil.ITEM_DOWNLOAD -> {
                if (step.status == VelocityUtil.STATUS_LOADING) subtitle.value = "正在测试下载速度…"
                download.value = state
            }
            VelocityUtil.ITEM_UPLOAD -> {
                if (step.status == VelocityUtil.STATUS_LOADING) subtitle.value = "正在测试上传速度…"
                upload.value = state
            }
            VelocityUtil.ITEM_ALL -> if (step.status == VelocityUtil.STATUS_DONE) {
                finished = true
                subtitle.value = "测速完成"
                finishAnim.value = true
            }
        }
    }

    /**
     * Leaving the page stops a test still running.
     */
    override fun onCleared() {
        if (started) {
            VelocityUtil.steps().removeObserver(stepObserver)
            if (!finished) {
                VelocityUtil.stop()
            }
        }
        super.onCleared()
    }
}
