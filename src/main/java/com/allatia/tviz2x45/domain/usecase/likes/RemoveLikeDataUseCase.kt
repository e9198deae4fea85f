/*
 * Clears the whole like_data preferences file shared with the store and get use cases, so the like
 * of every operation type is dropped at once.
 */
package com.allatia.tviz2x45.domain.usecase.likes

import android.content.Context
import androidx.core.content.edit
import com.allatia.tviz2x45.domain.usecase.base.EmptyParams
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** Drops every kept like. */
class RemoveLikeDataUseCase @Inject constructor(context: Context) : UseCaseUnary<EmptyParams, Unit>() {

    private val prefs = context.getSharedPreferences(LIKE_DATA_PREFERENCES, Context.MODE_PRIVATE)

    override suspend fun execute(params: EmptyParams) {
        prefs.edit { clear() }
    }
}
