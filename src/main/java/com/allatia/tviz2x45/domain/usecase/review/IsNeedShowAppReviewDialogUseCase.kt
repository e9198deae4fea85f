/*
 * Uses the app review repository's requested flag as a one-shot switch: it reads the flag and, on
 * the first call, sets it.
 */
package com.allatia.tviz2x45.domain.usecase.review

import com.allatia.tviz2x45.domain.repository.AppReviewRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** The review is asked for once: true the first time, false after. */
class IsNeedShowAppReviewDialogUseCase @Inject constructor(private val appReviewRepository: AppReviewRepository) :
    UseCaseUnary<EmptyParams, Boolean>() {

    override suspend fun execute(params: EmptyParams): Boolean {
        if (appReviewRepository.isReviewRequested()) return false
        // The flag is set before true is returned, so later calls give false even if the dialog is
        // never actually shown.
        appReviewRepository.setReviewRequested()
        return true
    }
}
