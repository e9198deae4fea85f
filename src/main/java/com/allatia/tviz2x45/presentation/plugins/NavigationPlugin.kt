package com.allatia.tviz2x45.presentation.plugins

import android.app.Activity

/** The plugin of a step of the setup flow, handed the host activity; it reacts to no event. */
class NavigationPlugin(private val activity: Activity) : BasePlugin()
