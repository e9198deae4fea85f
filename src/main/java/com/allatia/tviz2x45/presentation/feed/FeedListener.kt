package com.allatia.tviz2x45.presentation.feed

/** Told by a feed page when the user retries its load. */
interface FeedListener {
    fun onRetry()
}
