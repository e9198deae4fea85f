/*
 * Provides two flow helpers: throttleFirst drops values that arrive within periodMs of the last
 * forwarded one, delegating the timing check to ThrottleFirstCollector, and collectWith launches
 * collection as a job in the given scope.
 */
package ru.vellanix.playersdk.utils.coroutines

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow

internal fun <T> Flow<T>.throttleFirst(periodMs: Long): Flow<T> {
    if (periodMs == 0L) {
        return this
    } else {
        require(periodMs > 0) { "periodMs must be positive" }
    }
    // lastEmit is created once per throttleFirst call, outside flow {}, so every collection of the
    // returned flow shares the same timestamp.
    val lastEmit = AtomicLong(Long.MIN_VALUE)

    return flow {
        collect(ThrottleFirstCollector<T>(lastEmit, periodMs, this))
    }
}

/** Collects this flow in the scope (a job of the scope, cancelled with its children). */
internal fun <T> Flow<T>.collectWith(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch { collect { action(it) } }
