package com.allatia.tviz2x45.presentation.plugins

/** Follows the lifecycle of the fragment that holds it. */
class LifecycleHandler : BasePlugin()
