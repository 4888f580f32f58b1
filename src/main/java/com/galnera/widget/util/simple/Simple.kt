package com.galnera.widget.util.simple

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Runs [block] in the owner's lifecycle scope, cancelled when the owner is destroyed. */
fun LifecycleOwner.launchOnLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)

/** Like [launchOnLifecycle], with a failure of [block] handed to [onError] instead of crashing. */
fun LifecycleOwner.launchSafely(
    onError: (CoroutineContext, Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch(CoroutineExceptionHandler(onError), block = block)
