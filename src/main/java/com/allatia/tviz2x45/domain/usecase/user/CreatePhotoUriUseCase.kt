package com.allatia.tviz2x45.domain.usecase.user

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import java.io.File
import javax.inject.Inject

/** A fresh file in the cache that the camera writes the avatar photo to, shared by the app's file provider. */
class CreatePhotoUriUseCase @Inject constructor(
    private val context: Context
) : UseCaseUnary<EmptyParams, Uri>() {

    override suspend fun execute(params: EmptyParams): Uri {
        val dir = File(context.cacheDir, "images").apply { mkdirs() }
        val file = File.createTempFile("avatar_", ".jpg", dir)
        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }
}
