/*
 * Fetches a broadcast's access details from the repository and zeroes its demo allowance when the
 * trial for that media was already viewed.
 */
package com.allatia.tviz2x45.domain.usecase.broadcasts

import com.allatia.tviz2x45.data.model.CheckedBroadcast
import com.allatia.tviz2x45.data.model.DemoSeconds
import com.allatia.tviz2x45.domain.repository.BroadcastsRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary



class CheckBroadcastAccessibilityUseCase(
    private val broadcastsRepository: BroadcastsRepository,
    private val checkPpvTrialViewedUseCase: CheckPpvTrialViewedUseCase,
) :
    UseCaseUnary<CheckBroadcastAccessibilityUseCase.CheckBroadcastAccessibilityParams, CheckedBroadcast?>() {
    override suspend fun execute(params: CheckBroadcastAccessibilityParams): CheckedBroadcast? {

        // The trial check finishes before the repository call starts, and it calls execute
        // directly rather than through a flow.
        val isTrialViewed =
            checkPpvTrialViewedUseCase.execute(CheckPpvTrialViewedUseCase.Params(params.mediaId))

        // For example, a demo of 120 seconds becomes 0 if the trial was viewed and otherwise stays
        // 120.
        return broadcastsRepository
            .checkBroadcastAccessibility(params.mediaId)
            .apply {
                // If trial already viewed, set demo to 0
                this.demo = DemoSeconds(if (isTrialViewed) 0 else demo.value)
            }
    }

    class CheckBroadcastAccessibilityParams(val mediaId: Int)
}
