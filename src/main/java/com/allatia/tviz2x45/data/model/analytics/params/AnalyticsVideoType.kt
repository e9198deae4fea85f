/*
 * Maps each video kind to the string a VideoTypeParam sends as its analytics value.
 */
package com.allatia.tviz2x45.data.model.analytics.params

enum class AnalyticsVideoType(val title: String) {
    LIVE_PPV("translation"),
    ARCHIVE_PPV("recorded_translation"),
    TV("tv"),
    REVIEW("review"),
    HIGHLIGHT("highlight")
}
