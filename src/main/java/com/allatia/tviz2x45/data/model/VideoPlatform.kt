package com.allatia.tviz2x45.data.model

import ea.c_2

/**
 * name only takes values from the VideoPlatformName constants.
 */
data class VideoPlatform(
    @c_2("id")
    val id: String,

    @c_2("name")
    val name: VideoPlatformName,
)
