/*
 * Reads back a like that StoreLikeDataUseCase saved in the shared like_data preferences, keyed by
 * operation type, and decodes it with Gson.
 */
package com.allatia.tviz2x45.domain.usecase.likes

import android.content.Context
import com.allatia.tviz2x45.data.model.LikeData
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import com.google.gson.Gson
import javax.inject.Inject

/** The like kept while signed out, if any. */
class GetLikeDataUseCase @Inject constructor(context: Context, private val gson: Gson) :
    UseCaseUnary<GetLikeDataUseCase.Params, GetLikeDataUseCase.Result>() {

    private val prefs = context.getSharedPreferences(LIKE_DATA_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * No entry for the type gives Result(null) rather than an error; a stored string is parsed as
     * LikeData JSON.
     */
    override suspend fun execute(params: Params): Result =
        Result(prefs.getString(params.likeOperationType.name, null)?.let { gson.fromJson(it, LikeData::class.java) })

    data class Params(val likeOperationType: LikeOperationType)

    data class Result(val likeData: LikeData?)
}
