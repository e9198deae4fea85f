package com.allatia.tviz2x45.presentation.plugins

import android.app.Activity

/** The plugin of a subscription page, handed the host activity; it reacts to no event. */
class ActivityPlugin(private val activity: Activity) : BasePlugin()
