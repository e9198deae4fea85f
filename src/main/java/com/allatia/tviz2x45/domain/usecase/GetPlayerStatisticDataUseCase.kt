package com.allatia.tviz2x45.domain.usecase

import com.allatia.tviz2x45.data.model.VideoPlatform
import com.allatia.tviz2x45.domain.repository.UserRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.data.model.StatisticData
import ru.vellanix.playersdk.statistics.matchtv.MediaStateCode
import com.allatia.tviz2x45.domain.repository.ResourcesRepository

class GetPlayerStatisticDataUseCase(
    private val userRepository: UserRepository,
    private val resourcesRepository: ResourcesRepository
) : UseCaseUnary<GetPlayerStatisticDataUseCase.Params, StatisticData>() {

    data class Params(
        val state: MediaStateCode,
        val videoPlatform: VideoPlatform
    )

    /**
     * With no stored user, sessionId and userId are both null, while contentId (the device model) is still
     * filled. The session id field carries the user's id as a string.
     */
    override suspend fun execute(arg: Params): StatisticData {
        val user = userRepository.getStoredUser()
        return StatisticData(
            contentId = resourcesRepository.getDeviceName(),
            sessionId = user?.id?.toString(),
            userId = user?.passMediaId,
            params = arg.state,
            platform = arg.videoPlatform
        )
    }

}
