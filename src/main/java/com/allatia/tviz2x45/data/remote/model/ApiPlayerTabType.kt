package com.allatia.tviz2x45.data.remote.model

import ea.c_2

/**
 * Each player tab pairs with one lowercase string.
 */
enum class ApiPlayerTabType {
    @c_2("history") HISTORY,
    @c_2("video") VIDEO,
    @c_2("articles") ARTICLES,
}
