package com.allatia.tviz2x45.presentation.navigation

/** Posted on the EventBus when the feed's pages must be built again. */
class UpdateFeedEvent
