/*
 * Carries one required parcelable, SelectionDialogArgs, between the navigation bundle and the
 * dialog. toBundle stores it under "args", and fromBundle reads it back.
 */
package com.allatia.tviz2x45.presentation.selection

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class SelectionDialogFragmentArgs(
    val args: SelectionDialogArgs,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("args", args)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectionDialogFragmentArgs {
            bundle.classLoader = SelectionDialogFragmentArgs::class.java.classLoader
            // A missing or null entry fails at once with IllegalArgumentException rather than
            // producing args; the class loader is set first so the parcelable class can be found.
            val args = bundle.getParcelable<SelectionDialogArgs>("args")
                ?: throw IllegalArgumentException("Argument \"args\" is missing")
            return SelectionDialogFragmentArgs(args)
        }
    }
}
