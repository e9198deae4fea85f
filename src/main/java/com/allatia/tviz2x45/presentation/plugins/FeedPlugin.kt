package com.allatia.tviz2x45.presentation.plugins

import android.content.Context

/**
 * The feed's plugin outside release builds; it is handed the action that opens the my-feed tab
 * and reacts to no event.
 */
class FeedPlugin(private val context: Context, private val openMyFeed: () -> Unit) : BasePlugin()
