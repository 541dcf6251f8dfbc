package com.selvovo.rapid.drill.function.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * 启动协程
 */
fun CoroutineScope.launchCoroutine(
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) =
    launch(Dispatchers.IO, start, block)
