/*
 * Loads a native ad for an ad block id through the repository as a UseCaseUnary, trying again once
 * if the first load throws.
 */
package com.allatia.tviz2x45.domain.usecase

import com.allatia.tviz2x45.domain.repository.YandexAdsRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.yandex.mobile.ads.nativeads.NativeAd

class YandexAdsUseCase(
    private val repository: YandexAdsRepository
) : UseCaseUnary<YandexAdsUseCase.Params, NativeAd>() {

    override suspend fun execute(params: Params): NativeAd {
        // Tries to load the ad up to two times and rethrows the last failure
        var lastError: Throwable? = null
        for (index in 0 until 2) {
            try {
                return repository.loadAd(params.blockId)
            } catch (ex: Throwable) {
                lastError = ex
            }
        }

        // Reached only after both attempts threw, so each catch has set lastError and the !!
        // cannot fail here.
        throw lastError!!
    }

    data class Params(val blockId: String)
}
