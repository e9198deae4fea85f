package com.allatia.tviz2x45.data.remote.model

import ea.c_2

/**
 * Sort direction is part of the constant, as DATE_ASC or DATE_DESC, rather than a separate flag.
 */
enum class ApiSearchSort {
    @c_2("relevance") RELEVANCE,
    @c_2("date_asc") DATE_ASC,
    @c_2("date_desc") DATE_DESC,
    @c_2("alphabet") ALPHABET,
}
