/*
 * Moves the discipline picker's arguments through a Bundle: a required array of TournamentTourItem
 * and an optional selected item. Both are stored as Parcelables, so fromBundle has to cast them
 * back to TournamentTourItem after reading them.
 */
package com.allatia.tviz2x45.presentation.tournament.selectdiscipline

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of this destination of res/xml/nav_graph.xml, read the way Safe Args reads them. */
data class SelectDisciplineArgs(
    val items: Array<com.allatia.tviz2x45.data.model.TournamentTourItem>,
    val selectedItem: com.allatia.tviz2x45.data.model.TournamentTourItem? = null,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        // This compiles only because TournamentTourItem is Parcelable.
        putParcelableArray("items", items)
        putParcelable("selectedItem", selectedItem)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectDisciplineArgs {
            // Set so the bundle can find the TournamentTourItem class when it rebuilds the
            // Parcelables.
            bundle.classLoader = SelectDisciplineArgs::class.java.classLoader
            // getParcelableArray returns Parcelable elements, so each one is cast back; an element
            // of another type throws ClassCastException.
            val items = bundle.getParcelableArray("items")?.map { it as com.allatia.tviz2x45.data.model.TournamentTourItem }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"items\" is missing")
            // An absent key or a null value both give no selection.
            val selectedItem = if (bundle.containsKey("selectedItem")) bundle.getParcelable<com.allatia.tviz2x45.data.model.TournamentTourItem>("selectedItem") else null
            return SelectDisciplineArgs(items, selectedItem)
        }
    }
}
