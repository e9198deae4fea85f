/*
 * Two BillingClient extensions run work once the client is connected, and both start a connection
 * only when isReady is false. whenPrepared is callback based and discards the value its lambda
 * returns. launchSync suspends until setup finishes, then returns the block's result.
 */
package com.allatia.tviz2x45.extensions

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

inline fun <T> BillingClient.whenPrepared(crossinline doOnPrepared: () -> T) {
    if (isReady) {
        doOnPrepared()
    } else {
        val stateListener = object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // This runs from the setup callback without looking at billingResult.
                doOnPrepared()
            }

            override fun onBillingServiceDisconnected() {
            }
        }
        startConnection(stateListener)
    }
}

suspend inline fun <T> BillingClient.launchSync(crossinline block: suspend () -> T): T {
    if (!isReady) {
        // The caller's coroutine stays suspended here until onBillingSetupFinished resumes it or
        // the coroutine is cancelled.
        suspendCancellableCoroutine<Unit> { cancellableContinuation ->
            val stateListener = object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    // No-op
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Check if the coroutine is still active
                    if (cancellableContinuation.isActive) {
                        // A non-OK code makes launchSync throw a RuntimeException carrying the
                        // debug message and the code, so block never runs.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // All good, billing client is ready, so proceed
                            cancellableContinuation.resume(Unit)
                        } else {
                            // Resume with a failure if billing setup finished but wasn't OK
                            cancellableContinuation.resumeWithException(
                                RuntimeException(
                                    "Billing setup failed: ${billingResult.debugMessage} (code ${billingResult.responseCode})"
                                )
                            )
                        }
                    }
                }
            }

            startConnection(stateListener)
        }
    }
    // Reached when the client was already ready or setup returned OK; block runs in the caller's
    // coroutine.
    return block()
}
