/*
 * Moves the setup screen's two arguments into and out of a Bundle under "loginMode" and
 * "userData". For missing keys, fromBundle falls back to REGULAR_FLOW and null, the same values as
 * the constructor defaults. So fromBundle(toBundle()) gives back an equal object.
 */
package com.allatia.tviz2x45.presentation.onboarding.setup

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class OnboardingSetupUserArgs(
    val loginMode: com.allatia.tviz2x45.presentation.login.LoginMode = com.allatia.tviz2x45.presentation.login.LoginMode.REGULAR_FLOW,
    val userData: String? = null,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("loginMode", loginMode)
        putString("userData", userData)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingSetupUserArgs {
            // The class loader is set before reading so getSerializable can resolve LoginMode's
            // class.
            bundle.classLoader = OnboardingSetupUserArgs::class.java.classLoader
            // Only a missing key takes the default. A key that is present but holds null, or a
            // value that is not a LoginMode, makes the cast throw.
            val loginMode = if (bundle.containsKey("loginMode")) bundle.getSerializable("loginMode") as com.allatia.tviz2x45.presentation.login.LoginMode else com.allatia.tviz2x45.presentation.login.LoginMode.REGULAR_FLOW
            // A key that is present with a null value also gives null.
            val userData = if (bundle.containsKey("userData")) bundle.getString("userData") else null
            return OnboardingSetupUserArgs(loginMode, userData)
        }
    }
}
