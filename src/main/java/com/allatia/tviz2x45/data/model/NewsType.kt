package com.allatia.tviz2x45.data.model

/**
 * Parcels store these by name, so renaming a constant breaks valueOf on read.
 */
enum class NewsType {
    HIGHLIGHT, VIDEO, TEXT
}
