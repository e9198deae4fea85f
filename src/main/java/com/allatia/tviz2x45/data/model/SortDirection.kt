package com.allatia.tviz2x45.data.model

import ea.c_2

/**
 * Each constant carries its own lowercase string; renaming a constant leaves it unchanged.
 */
enum class SortDirection {
    @c_2("desc") DESCENDING,
    @c_2("asc") ASCENDING
}
