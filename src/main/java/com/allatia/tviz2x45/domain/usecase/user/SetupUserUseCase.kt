/*
 * Runs the profile setup steps in order: an optional avatar upload, the nickname edit, then the
 * terms edit, and finally logs a SavePersonalDataEvent. Each step is awaited before the next, so a
 * failure in one stops the rest and skips the analytics event.
 */
package com.allatia.tviz2x45.domain.usecase.user

import android.graphics.Bitmap
import com.allatia.tviz2x45.data.model.analytics.events.SavePersonalDataEvent
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class SetupUserUseCase(
    private val avatarUseCase: UpdateAvatarUseCase,
    private val nicknameUseCase: EditNicknameUseCase,
    private val termsUseCase: EditTermsUseCase,
    private val analyticsManager: AnalyticsManager
) : UseCaseUnary<SetupUserUseCase.Params, EmptyParams>() {

    override suspend fun execute(params: Params): EmptyParams {
        // With a null bitmap the avatar step is skipped and no avatar call is made.
        params.bitmap?.let { bitmap ->
            avatarUseCase.execute(UpdateAvatarUseCase.Params(bitmap))
        }
        nicknameUseCase.execute(EditNicknameUseCase.Params(params.nickname))
        termsUseCase.execute(EditTermsUseCase.Params(params.termsAccepted, params.subscribeNews))

        // Tracked only after every edit has returned without throwing.
        analyticsManager.trackEvent(SavePersonalDataEvent())

        return EmptyParams
    }

    data class Params(
        val bitmap: Bitmap?,
        val nickname: String,
        val termsAccepted: Boolean,
        val subscribeNews: Boolean?
    )
}
