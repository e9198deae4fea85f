/*
 * Forwards a value only if none was forwarded yet or periodMs have passed on the elapsedRealtime
 * clock; other values are discarded, not delayed. For example, with periodMs 500, values at 0, 300
 * and 600 ms forward only the first and third.
 */
package ru.vellanix.playersdk.utils.coroutines

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.FlowCollector

internal class ThrottleFirstCollector<T>(
    private val lastEmit: AtomicLong,
    private val periodMs: Long,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val lastEmitSnapshot = lastEmit.get()
        val nowMs = SystemClock.elapsedRealtime()
        // Long.MIN_VALUE — ещё ничего не отправлено; вычитание из него дало бы переполнение
        if (lastEmitSnapshot == Long.MIN_VALUE || nowMs - lastEmitSnapshot >= periodMs) {
            // The timestamp is stored before the suspending emit, so time spent in downstream
            // counts toward the next period.
            lastEmit.set(nowMs)
            downstream.emit(value)
        }
    }
}
