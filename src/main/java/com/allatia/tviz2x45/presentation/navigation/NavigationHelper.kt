/*
 * Forwards a destination id with its arguments, or a NavDirections with optional extras, to
 * NavController.navigate. It holds no state and adds no checks, so an error for a destination the
 * current graph does not know comes straight from NavController.
 */
package com.allatia.tviz2x45.presentation.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator

/** Runs the navigation events of the screens on a NavController of res/xml/nav_graph.xml. */
object NavigationHelper {

    fun navigateTo(navController: NavController, destination: Int, args: Bundle?) {
        navController.navigate(destination, args)
    }

    fun navigateWithDirections(navController: NavController, directions: NavDirections, extras: Navigator.Extras?) {
        // Picks the overload without extras when none are given, rather than passing null.
        if (extras != null) {
            navController.navigate(directions, extras)
        } else {
            navController.navigate(directions)
        }
    }

    /**
     * Behaves like navigateWithDirections called with null extras.
     */
    fun navigateDirections(navController: NavController, directions: NavDirections) {
        navController.navigate(directions)
    }
}
