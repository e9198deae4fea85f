package com.allatia.tviz2x45.presentation.navigation

/** A screen that can take an in-app link itself instead of opening another screen for it. */
interface DeepLinkScreen {

    /** True when the screen handled [link]. */
    fun handleLink(link: String): Boolean
}
