/*
 * Moves the interests screen's loginMode argument into and out of a Bundle under "loginMode". It
 * defaults to REGULAR_FLOW both in the constructor and when the key is missing, so a missing
 * argument behaves like a regular sign-in.
 */
package com.allatia.tviz2x45.presentation.onboarding.setup.interests

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class OnboardingInterestsArgs(
    val loginMode: com.allatia.tviz2x45.presentation.login.LoginMode = com.allatia.tviz2x45.presentation.login.LoginMode.REGULAR_FLOW,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("loginMode", loginMode)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingInterestsArgs {
            bundle.classLoader = OnboardingInterestsArgs::class.java.classLoader
            // Only a missing key gets the default. A key that is present with null or another type
            // throws on the cast.
            val loginMode = if (bundle.containsKey("loginMode")) bundle.getSerializable("loginMode") as com.allatia.tviz2x45.presentation.login.LoginMode else com.allatia.tviz2x45.presentation.login.LoginMode.REGULAR_FLOW
            return OnboardingInterestsArgs(loginMode)
        }
    }
}
