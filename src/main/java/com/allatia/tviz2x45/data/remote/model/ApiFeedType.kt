package com.allatia.tviz2x45.data.remote.model

import ea.c_2

/**
 * Each feed item kind pairs with one lowercase string.
 */
enum class ApiFeedType {
    @c_2("article") ARTICLE,
    @c_2("interests") INTERESTS,
    @c_2("match") MATCH,
}
