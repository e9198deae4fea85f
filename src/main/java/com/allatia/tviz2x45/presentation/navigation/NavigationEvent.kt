/*
 * Defines the commands view models emit: single moves by destination id or by NavDirections,
 * batched moves, a message, back, up, an external Intent and a no-op. The class is abstract, not
 * sealed, so a when over it needs an else branch. Events compare by value, but Bundle does not
 * override equals, so two Navigate events with equal contents in different Bundle instances are
 * unequal.
 */
package com.allatia.tviz2x45.presentation.navigation

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.Navigator

/** A navigation command that a view model emits and its screen carries out. */
abstract class NavigationEvent {

    /**
     * Has the same fields as NavigateTo, but the two are distinct types, so a handler matching one
     * does not match the other.
     */
    data class Navigate(val destination: Int, val args: Bundle? = null) : NavigationEvent()

    data class NavigateTo(val destination: Int, val args: Bundle? = null) : NavigationEvent()

    data class NavigateDirections(
        val directions: NavDirections,
        val extras: Navigator.Extras? = null
    ) : NavigationEvent()

    data class NavigateMultiple(val directions: List<NavDirections>) : NavigationEvent()

    data class NavigateDirectionsMultiple(val directions: List<NavigateDirections>) : NavigationEvent()

    data class Directions(val directions: List<NavDirections>) : NavigationEvent()

    /**
     * Holds only Navigate commands, in the order they are to run; FeedDestinations.stack builds
     * one with the feed first.
     */
    data class NavigateToAll(val commands: List<Navigate>) : NavigationEvent()

    data class ShowMessage(val message: String) : NavigationEvent()

    data class Back(val value: String? = null) : NavigationEvent()

    data class Launch(val intent: Intent) : NavigationEvent()

    object NavigateUp : NavigationEvent()

    /**
     * A single shared instance, emitted when an action should move nowhere, as
     * MatchDestinations.toNothing does.
     */
    object Empty : NavigationEvent()
}
