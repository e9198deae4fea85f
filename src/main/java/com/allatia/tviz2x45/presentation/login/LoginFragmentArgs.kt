/*
 * Packs and unpacks the login screen's two Serializable arguments. loginMode falls back to
 * REGULAR_FLOW when its key is absent, while a missing loginTarget makes fromBundle throw.
 */
package com.allatia.tviz2x45.presentation.login

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class LoginFragmentArgs(
    val loginMode: LoginMode = LoginMode.REGULAR_FLOW,
    val loginTarget: LoginTarget,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("loginMode", loginMode)
        putSerializable("loginTarget", loginTarget)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            // containsKey is checked first so that an absent mode takes the default instead of
            // failing the cast of null to LoginMode.
            val loginMode = if (bundle.containsKey("loginMode")) bundle.getSerializable("loginMode") as LoginMode else LoginMode.REGULAR_FLOW
            val loginTarget = bundle.getSerializable("loginTarget") as LoginTarget?
                ?: throw IllegalArgumentException("Argument \"loginTarget\" is missing")
            return LoginFragmentArgs(loginMode, loginTarget)
        }
    }
}
