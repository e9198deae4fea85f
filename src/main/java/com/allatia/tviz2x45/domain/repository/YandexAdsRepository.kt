/*
 * Loads native ads through the Yandex Mobile Ads SDK and keeps at most one preloaded ad for each
 * block id. loadAd takes a cached ad if one is present, or otherwise waits for a fresh load. It
 * then starts a background load on the main dispatcher that refills the cache for the next call.
 * loadAdInternal turns the SDK's callback-based loading into a suspend function through a
 * cancellable continuation.
 */
package com.allatia.tviz2x45.domain.repository

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class YandexAdsRepository(private val context: Context) {
    /**
     * Holds one ready ad per block id, and a later preload for the same block replaces the earlier
     * one. Every access is guarded by the repository's monitor.
     */
    private val adCache = mutableMapOf<String, NativeAd>()
    private val scope = CoroutineScope(Dispatchers.Main)

    suspend fun loadAd(blockId: String): NativeAd {
        // remove both reads and clears the slot, so each cached ad is handed out only once.
        val adFromCache = synchronized(this) { adCache.remove(blockId) }
        // Example: the first call for a block finds the cache empty and waits for a load. Once the
        // preload finishes, the second call returns the cached ad at once and starts another
        // preload.
        val resultAd = adFromCache ?: loadAdInternal(blockId)

        // Preload the next ad for this block into the cache
        scope.launch {
            // A failed preload is swallowed, which leaves the slot empty, so the following call
            // loads directly.
            runCatching {
                val preloadedAd = loadAdInternal(blockId)
                // The label is needed because this inside launch refers to the coroutine scope,
                // not the repository.
                synchronized(this@YandexAdsRepository) {
                    adCache[blockId] = preloadedAd
                }
            }
        }

        return resultAd
    }

    private suspend fun loadAdInternal(blockId: String): NativeAd =
        suspendCancellableCoroutine { continuation ->
            val adLoader = NativeAdLoader(context)
            adLoader.setNativeAdLoadListener(NativeAdLoadCallback(continuation))

            val configuration = com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration.Builder(blockId).build()
            adLoader.loadAd(configuration)

            // Cancelling the waiting coroutine also stops the SDK request.
            continuation.invokeOnCancellation {
                adLoader.cancelLoading()
            }
        }

    private class NativeAdLoadCallback(
        private val continuation: CancellableContinuation<NativeAd>,
    ) : NativeAdLoadListener {
        /**
         * Turns the SDK error into an exception thrown at loadAdInternal's suspension point.
         */
        override fun onAdFailedToLoad(error: AdRequestError) {
            continuation.resumeWithException(
                YandexAdsLoadingException(
                    error.code,
                    error.description,
                )
            )
        }

        override fun onAdLoaded(nativeAd: NativeAd) {
            continuation.resume(nativeAd)
        }
    }
}
