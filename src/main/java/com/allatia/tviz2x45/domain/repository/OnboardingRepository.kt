package com.allatia.tviz2x45.domain.repository

import android.content.Context
import androidx.core.content.edit

/** Whether the user has gone through the onboarding screens on this device. */
class OnboardingRepository(context: Context) {

    private val prefs = context.getSharedPreferences("onboarding", Context.MODE_PRIVATE)

    fun isOnboardingPassed(): Boolean = prefs.getBoolean(KEY, false)

    fun setOnboardingCompleted(completed: Boolean) = prefs.edit { putBoolean(KEY, completed) }

    private companion object {
        const val KEY = "onboarding_completed"
    }
}
