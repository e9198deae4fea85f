/*
 * Defines the feed's three tabs, each pairing a string resource for its visible title with one
 * naming its deep link.
 */
package com.allatia.tviz2x45.presentation.feed

import androidx.annotation.StringRes
import com.allatia.tviz2x45.R

enum class FeedTab(@StringRes val title: Int, @StringRes val deepLinkName: Int) {
    MY_FEED(R.string.feed_my_feed, R.string.deep_link_to_feed_my_feed_tab),
    BROADCASTS(R.string.feed_broadcasts, R.string.deep_link_to_feed_broadcasts_tab),
    RESULTS(R.string.feed_results, R.string.deep_link_to_feed_results_tab)
}
