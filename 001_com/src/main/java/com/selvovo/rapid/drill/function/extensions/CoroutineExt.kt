/*
 * Launches a coroutine in the receiver scope with a chosen start mode and returns its Job.
 */
package com.selvovo.rapid.drill.function.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.launchWithStart(
	start: CoroutineStart = CoroutineStart.DEFAULT,
	block: suspend CoroutineScope.() -> Unit
): Job {
	// Passing Dispatchers.IO runs the block on IO threads, not the caller's dispatcher.
	return launch(Dispatchers.IO, start, block)
}
