package com.allatia.tviz2x45.managers.analytics

import com.allatia.tviz2x45.domain.repository.SubscriptionRepository
import com.allatia.tviz2x45.domain.repository.UserRepository
import kotlinx.coroutines.flow.first

/** The screen on view and the user facts that analytics events carry. */
class AnalyticsAppInfoHelper(
    private val userRepository: UserRepository,
    private val subscriptionRepository: SubscriptionRepository
) {

    private var currentScreen: String? = null
    private var previousScreen: String? = null

    /** Records [screenName] as the screen on view; true when it differs from the one before. */
    fun shouldTrack(screenName: String): Boolean {
        if (screenName == currentScreen) return false
        previousScreen = currentScreen
        currentScreen = screenName
        return true
    }

    fun getCurrentScreen(): String? = currentScreen

    /** The screen the user came from. */
    fun getPreviousScreen(): String? = previousScreen

    /** The screen now on view. */
    fun getScreenClass(): String? = currentScreen

    suspend fun getUserId(): Int? = userRepository.getStoredUser()?.id

    suspend fun getSubscriptionStatus(): Boolean =
        subscriptionRepository.getStoredSubscriptions().first().orEmpty().any { it.currentSubscription != null }
}
