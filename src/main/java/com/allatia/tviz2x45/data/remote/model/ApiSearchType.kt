package com.allatia.tviz2x45.data.remote.model

import ea.c_2

/**
 * SCHEDULE_EVENT pairs with the underscored string "schedule_event".
 */
enum class ApiSearchType {
    @c_2("article") ARTICLE,
    @c_2("ppv") PPV,
    @c_2("schedule_event") SCHEDULE_EVENT,
    @c_2("results") RESULTS,
}
