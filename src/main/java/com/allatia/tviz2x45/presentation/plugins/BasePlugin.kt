package com.allatia.tviz2x45.presentation.plugins

/** A plugin that reacts to no event; screens add it so that subclasses can extend it. */
open class BasePlugin : Plugin {
    override fun onEvent(event: PluginEvent) {}
}
