package com.allatia.tviz2x45.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import com.allatia.tviz2x45.logging.ErrorLogger

/** Navigates by a link; a link that the graph cannot open is logged instead of crashing. */
fun NavController.navigateSafe(request: NavDeepLinkRequest) {
    try {
        navigate(request)
    } catch (e: IllegalArgumentException) {
        ErrorLogger.log(e)
    }
}
