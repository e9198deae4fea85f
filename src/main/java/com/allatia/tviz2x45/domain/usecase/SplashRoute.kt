/*
 * Destinations that the splash flow can route the user to.
 */
package com.allatia.tviz2x45.domain.usecase

enum class SplashRoute {
    ONBOARDING,
    FEED,
    PERSONAL_SETTINGS
}
