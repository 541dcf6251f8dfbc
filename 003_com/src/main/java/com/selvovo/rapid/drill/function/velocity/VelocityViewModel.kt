package com.selvovo.rapid.drill.function.velocity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.selvovo.rapid.alpha.drill.lite.function.velocity.VelocityUtil

/**
 * The home speed card's view of the one speed test (VelocityUtil): the state of each item while a
 * test runs, a redraw request when it ends (the card then reads SpeedTestState) and a reset
 * request when a new test starts.
 */
class VelocityViewModel : ViewModel() {

    /**
     * status 0 empty, 1 measuring, 2 done (value holds the number as text).
     */
    class SpeedValue(private val status: Int, private val value: String) {
        fun status(): Int = status
        fun value(): String = value
    }

    private val speedUpdate = MutableLiveData<Boolean?>()
    private val reset = MutableLiveData<Boolean?>()
    private val delay = MutableLiveData<SpeedValue>()
    private val download = MutableLiveData<SpeedValue>()
    private val upload = MutableLiveData<SpeedValue>()

    private var loaded = false

    private val stepObserver = Observer<VelocityUtil.Step> { step -> onStep(step) }

    fun speedUpdateRequest(): LiveData<Boolean?> = speedUpdate

    fun resetRequest(): LiveData<Boolean?> = reset

    fun delayResult(): LiveData<SpeedValue> = delay

    fun downloadResult(): LiveData<SpeedValue> = download

    fun uploadResult(): LiveData<SpeedValue> = upload

    /**
     * Follows the speed test from now on. The last result itself is read from SpeedTestState.
     */
    fun load() {
        if (loaded) return
        loaded = true
        VelocityUtil.steps().observeForever(stepObserver)
    }

    /**
     * Clears the item states (a new test is starting or the card was cleared).
     */
    fun reset() {
        val empty = SpeedValue(VelocityUtil.STATUS_EMPTY, "")
        delay.value = empty
        download.value = empty
        upload.value = empty
    }

    fun isRunning(): Boolean = VelocityUtil.isRunning()

    fun stop() {
        VelocityUtil.stop()
    }

    private fun onStep(step: VelocityUtil.Step) {
        val value = SpeedValue(step.status, step.value)
        when (step.item) {
            VelocityUtil.ITEM_DELAY -> delay.value = value
            VelocityUtil.ITEM_DOWNLOAD -> download.value = value
            VelocityUtil.ITEM_UPLOAD -> upload.value = value
            VelocityUtil.ITEM_ALL -> when (step.status) {
                VelocityUtil.STATUS_LOADING -> reset.value = true
                VelocityUtil.STATUS_DONE -> speedUpdate.value = true
            }
        }
    }

    override fun onCleared() {
        if (loaded) {
            VelocityUtil.steps().removeObserver(stepObserver)
        }
        super.onCleared()
    }
}
