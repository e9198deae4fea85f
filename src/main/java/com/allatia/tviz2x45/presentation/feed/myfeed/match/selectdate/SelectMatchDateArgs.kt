/*
 * Carries the date picker's one required argument across navigation. toBundle stores the wrapper
 * as a Parcelable under "wrapper", and fromBundle reads it back or throws when it is absent.
 */
package com.allatia.tviz2x45.presentation.feed.myfeed.match.selectdate

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class SelectMatchDateArgs(
    val wrapper: DatesWrapper,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("wrapper", wrapper)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectMatchDateArgs {
            // The class loader is set first so that the bundle can find the wrapper's Parcelable
            // class when it reads it.
            bundle.classLoader = SelectMatchDateArgs::class.java.classLoader
            val wrapper = bundle.getParcelable<DatesWrapper>("wrapper")
                ?: throw IllegalArgumentException("Argument \"wrapper\" is missing")
            return SelectMatchDateArgs(wrapper)
        }
    }
}
