package com.allatia.tviz2x45.data.remote.model

import ea.c_2

/**
 * HIGHLIGHT and VIDEO are separate kinds, each with its own string.
 */
enum class ApiNewsType {
    @c_2("highlight") HIGHLIGHT,
    @c_2("video") VIDEO,
    @c_2("text") TEXT,
}
