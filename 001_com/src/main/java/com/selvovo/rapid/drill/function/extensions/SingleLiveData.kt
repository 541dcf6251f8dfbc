/*
 * Delivers each setValue at most once. Setting a value raises a shared pending flag, and each
 * wrapped observer forwards the value only if it atomically clears that flag.
 */
package com.selvovo.rapid.drill.function.extensions

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {

	private val pending = AtomicBoolean(false)

	@MainThread
	override fun setValue(value: T) {
		pending.set(true)
		super.setValue(value)
	}

	@MainThread
	override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
		super.observe(owner, Observer {
			// With two observers and one setValue, only one delivery happens.
			if (pending.compareAndSet(true, false)) {	// 若为true 则设置为false
				observer.onChanged(it)
			}
		})
	}
}
