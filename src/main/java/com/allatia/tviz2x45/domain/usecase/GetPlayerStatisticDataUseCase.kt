package com.allatia.tviz2x45.domain.usecase

import com.allatia.tviz2x45.data.model.VideoPlatform
import com.allatia.tviz2x45.domain.repository.UserRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import statistics.PlayerStatisticData
import ru.vellanix.playersdk.statistics.matchtv.MediaStateCode
import com.allatia.tviz2x45.domain.repository.ResourcesRepository

class GetPlayerStatisticDataUseCase(
    private val userRepository: UserRepository,
    private val resourcesRepository: ResourcesRepository
) : UseCaseUnary<GetPlayerStatisticDataUseCase.Params, PlayerStatisticData>() {

    data class Params(
        val state: MediaStateCode,
        val videoPlatform: VideoPlatform
    )

    /**
     * With no stored user, userDeviceId and userId are both null, while deviceModel is still
     * filled. The device id field carries the user's id as a string.
     */
    override suspend fun execute(arg: Params): PlayerStatisticData {
        val user = userRepository.getStoredUser()
        return PlayerStatisticData(
            deviceModel = resourcesRepository.getDeviceName(),
            userDeviceId = user?.id?.toString(),
            userId = user?.passMediaId,
            state = arg.state,
            page = arg.videoPlatform
        )
    }

}
