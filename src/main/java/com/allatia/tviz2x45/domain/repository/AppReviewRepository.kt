/*
 * Accumulates the time the app was used and remembers whether the in-app review was requested, in
 * its own preferences file.
 */
package com.allatia.tviz2x45.domain.repository

import android.content.Context
import androidx.core.content.edit
import javax.inject.Inject
import javax.inject.Singleton

/** The time the app was used and whether the in-app review was asked for. */
@Singleton
class AppReviewRepository @Inject constructor(context: Context) {

    private val prefs = context.getSharedPreferences("app_review", Context.MODE_PRIVATE)

    /**
     * Adds to the stored total: 1000 already stored plus 500 gives 1500.
     */
    fun addElapsedTime(millis: Long) = prefs.edit { putLong(ELAPSED, getElapsedTime() + millis) }

    fun getElapsedTime(): Long = prefs.getLong(ELAPSED, 0L)

    fun isReviewRequested(): Boolean = prefs.getBoolean(REQUESTED, false)

    /**
     * Only ever sets the flag to true; nothing here resets it.
     */
    fun setReviewRequested() = prefs.edit { putBoolean(REQUESTED, true) }

    private companion object {
        const val ELAPSED = "elapsed_time"
        const val REQUESTED = "review_requested"
    }
}
