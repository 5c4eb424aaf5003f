package ixlavik.utils

import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * Starts computing [block] at once on a background thread.
 */
fun <T> onBackgroundThread(block: () -> T): Deferred<T> = CoroutineScope(Dispatchers.Default).async { block() }

/**
 * The value, waiting (blocking the thread) until it is computed.
 */
fun <T> Deferred<T>.getOrWaitForCompleted(): T = runBlocking { await() }

/**
 * For `val x by onBackgroundThread { ... }`: reading `x` waits until it is computed.
 */
operator fun <T> Deferred<T>.getValue(thisRef: Any?, property: KProperty<*>): T = getOrWaitForCompleted()
