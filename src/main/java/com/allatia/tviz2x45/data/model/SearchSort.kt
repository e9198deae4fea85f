/*
 * Sort orders a search can ask for: relevance, date either way, or alphabetical.
 */
package com.allatia.tviz2x45.data.model

enum class SearchSort {
    RELEVANCE, DATE_ASC, DATE_DESC, ALPHABET
}
