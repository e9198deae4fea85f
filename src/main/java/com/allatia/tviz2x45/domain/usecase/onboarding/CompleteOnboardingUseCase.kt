package com.allatia.tviz2x45.domain.usecase.onboarding

import com.allatia.tviz2x45.domain.repository.OnboardingRepository
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** Marks the onboarding as passed, so the next start no longer opens it. */
class CompleteOnboardingUseCase @Inject constructor(
    private val onboardingRepository: OnboardingRepository
) : UseCaseUnary<EmptyParams, Unit>() {

    override suspend fun execute(params: EmptyParams) {
        onboardingRepository.setOnboardingCompleted(true)
    }
}
