/*
 * Sets up MainActivity with no onboarding state prepared and checks that the nav host's current
 * destination is the splash screen.
 */
package com.allatia.tviz2x45.presentation.mainscreen

import androidx.navigation.fragment.NavHostFragment
import com.allatia.tviz2x45.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The app starts (its Application, its graph, MainActivity) and shows the graph's first screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    @Test
    fun startShowsTheSplashScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the posted tasks, so the navigation host has settled before it is read.
        ShadowLooper.idleMainLooper()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination?.id)
    }
}
