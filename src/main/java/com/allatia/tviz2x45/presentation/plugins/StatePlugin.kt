package com.allatia.tviz2x45.presentation.plugins

/** The screen-state plugin every fragment carries. */
class StatePlugin : BasePlugin()
