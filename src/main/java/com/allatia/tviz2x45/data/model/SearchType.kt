/*
 * Search filter kinds, with ALL beside the four single-kind values.
 */
package com.allatia.tviz2x45.data.model

enum class SearchType {
    ALL, ARTICLE, PPV, SCHEDULE_EVENT, RESULTS
}
