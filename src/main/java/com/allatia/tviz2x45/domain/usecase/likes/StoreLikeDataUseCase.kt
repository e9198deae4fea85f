/*
 * Serialises one LikeData with Gson and saves it under its operation type's name in the like_data
 * preferences, where GetLikeDataUseCase reads it back.
 */
package com.allatia.tviz2x45.domain.usecase.likes

import android.content.Context
import androidx.core.content.edit
import com.allatia.tviz2x45.data.model.LikeData
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.google.gson.Gson
import javax.inject.Inject

/** Keeps a like made while signed out, so it can be sent after sign-in. */
class StoreLikeDataUseCase @Inject constructor(context: Context, private val gson: Gson) :
    UseCaseUnary<StoreLikeDataUseCase.Params, Unit>() {

    private val prefs = context.getSharedPreferences(LIKE_DATA_PREFERENCES, Context.MODE_PRIVATE)

    override suspend fun execute(params: Params) {
        // Each type keeps a single like, so storing again for the same type overwrites the earlier
        // one. edit applies the write in the background.
        prefs.edit { putString(params.likeOperationType.name, gson.toJson(params.likeData)) }
    }

    data class Params(val likeOperationType: LikeOperationType, val likeData: LikeData)
}

internal const val LIKE_DATA_PREFERENCES = "like_data"
