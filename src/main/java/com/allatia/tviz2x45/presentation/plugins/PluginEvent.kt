/*
 * Models a screen's lifecycle events as subclasses of one abstract type. Each event that needs
 * data carries it as constructor values, such as the saved state, the created view, the fragment
 * or an activity result. Start, Resumed and Pause hold nothing, so each is a single object.
 */
package com.allatia.tviz2x45.presentation.plugins

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/** A lifecycle event of a screen, handed to its plugins. */
abstract class PluginEvent {
    class PreCreate(val savedInstanceState: Bundle?) : PluginEvent()
    class Create(val savedInstanceState: Bundle?) : PluginEvent()
    class PostCreate(val savedInstanceState: Bundle?) : PluginEvent()
    class ViewCreated(val view: View, val savedInstanceState: Bundle?) : PluginEvent()
    object Start : PluginEvent()
    object Resumed : PluginEvent()
    object Pause : PluginEvent()
    /**
     * Stop, DestroyView and Destroy carry the fragment, so a plugin receiving them can read which
     * fragment is ending.
     */
    class Stop(val fragment: Fragment) : PluginEvent()
    class SaveState(val outState: Bundle) : PluginEvent()
    class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?) : PluginEvent()
    class DestroyView(val fragment: Fragment) : PluginEvent()
    class Destroy(val fragment: Fragment) : PluginEvent()
}
