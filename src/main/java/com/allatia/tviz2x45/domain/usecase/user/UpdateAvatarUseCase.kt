/*
 * Encodes the bitmap to a string and sends it as an avatar update. The crop starts at origin 0,0
 * and uses the bitmap's own width and height, so the whole image is the avatar. The user returned
 * by the repository is then passed to StoreUserUseCase, so the stored copy matches the server's
 * result.
 */
package com.allatia.tviz2x45.domain.usecase.user

import android.graphics.Bitmap
import com.allatia.tviz2x45.domain.repository.UserRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.allatia.tviz2x45.data.remote.request.UpdateAvatarRequest
import com.allatia.tviz2x45.util.BitmapEncoder
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams

class UpdateAvatarUseCase(
    private val userRepository: UserRepository,
    private val storeUserUseCase: StoreUserUseCase,
) : UseCaseUnary<UpdateAvatarUseCase.Params, EmptyParams>() {

    data class Params(
        val bitmap: Bitmap,
    )

    override suspend fun execute(params: Params): EmptyParams {
        /**
         * A blank encoding returns EmptyParams at once, so no request is sent and the stored user
         * is left as it was.
         */
        val image = BitmapEncoder.encode(params.bitmap).takeIf { it.isNotBlank() } ?: return EmptyParams

        // Update user.
        val user = userRepository.updateAvatar(
            UpdateAvatarRequest(
                image = image,
                x = 0,
                y = 0,
                width = params.bitmap.width,
                height = params.bitmap.height,
            )
        )

        // Update stored user.
        storeUserUseCase.execute(StoreUserUseCase.Params(user))

        return EmptyParams
    }
}
