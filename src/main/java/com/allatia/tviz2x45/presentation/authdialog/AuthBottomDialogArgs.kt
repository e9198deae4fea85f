/*
 * Carries the sign-in dialog's target to and from a bundle as a serializable stored under
 * "target".
 */
package com.allatia.tviz2x45.presentation.authdialog

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class AuthBottomDialogArgs(
    val target: AuthDialogTarget,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("target", target)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthBottomDialogArgs {
            // The class loader is set before reading so the serialized target is loaded with the
            // app's classes.
            bundle.classLoader = AuthBottomDialogArgs::class.java.classLoader
            // A value of another type throws a cast error, and a missing one throws the error
            // below.
            val target = bundle.getSerializable("target") as AuthDialogTarget?
                ?: throw IllegalArgumentException("Argument \"target\" is missing")
            return AuthBottomDialogArgs(target)
        }
    }
}
