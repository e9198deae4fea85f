package com.allatia.tviz2x45.presentation.splash

import com.allatia.tviz2x45.domain.usecase.SplashRoute

/** The screen that the splash opens. */
data class RouteData(
    val route: SplashRoute,
    val userName: String? = null
)
