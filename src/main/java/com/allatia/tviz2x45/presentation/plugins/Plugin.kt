package com.allatia.tviz2x45.presentation.plugins

/** Receives the lifecycle events of the screen it is added to. */
interface Plugin {
    fun onEvent(event: PluginEvent)
}
