package com.allatia.tviz2x45.presentation.navigation

/** Posted on the EventBus when the user's profile was saved. */
object ProfileUpdated
