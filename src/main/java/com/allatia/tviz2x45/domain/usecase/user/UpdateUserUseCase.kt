/*
 * Applies an optional nickname change and then an optional avatar change, each only when its field
 * is non-null, and records a save event after both.
 */
package com.allatia.tviz2x45.domain.usecase.user

import android.graphics.Bitmap
import com.allatia.tviz2x45.data.model.analytics.events.SavePersonalDataEvent
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.managers.analytics.AnalyticsManager

class UpdateUserUseCase(
    private val editNicknameUseCase: EditNicknameUseCase,
    private val updateAvatarUseCase: UpdateAvatarUseCase,
    private val analyticsManager: AnalyticsManager,
) : UseCaseUnary<UpdateUserUseCase.Params, Unit>() {

    data class Params(
        val nickname: String?,
        val avatar: Bitmap?,
    )

    override suspend fun execute(params: Params) {
        params.nickname?.let { editNicknameUseCase.execute(EditNicknameUseCase.Params(it)) }
        params.avatar?.let { updateAvatarUseCase.execute(UpdateAvatarUseCase.Params(it)) }
        /**
         * The event is tracked even when both fields are null and nothing changed. An exception
         * from either sub-use case skips it.
         */
        analyticsManager.trackEvent(SavePersonalDataEvent())
    }
}
