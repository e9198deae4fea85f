/*
 * Loads one sportsman's info by string id from the player repository and returns it as received.
 */
package com.allatia.tviz2x45.domain.usecase.sportsman

import com.allatia.tviz2x45.data.model.PlayerInfoData
import com.allatia.tviz2x45.domain.repository.PlayerRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** A sportsman's card: the player, the header background and the tabs. */
class GetPlayerInfoUseCase @Inject constructor(
    private val playerRepository: PlayerRepository
) : UseCaseUnary<GetPlayerInfoUseCase.Params, PlayerInfoData>() {

    override suspend fun execute(params: Params): PlayerInfoData = playerRepository.getPlayerInfo(params.sportsmanId)

    data class Params(val sportsmanId: String)
}
