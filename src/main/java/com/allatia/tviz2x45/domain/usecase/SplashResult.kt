package com.allatia.tviz2x45.domain.usecase

/** Where the splash leads, and the signed-in user's name when there is one. */
data class SplashResult(
    val route: SplashRoute,
    val userName: String? = null
)
