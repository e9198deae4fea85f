package com.allatia.tviz2x45.data.remote.model

import ea.c_2

/**
 * Each constant carries its lowercase string in the annotation.
 */
enum class ApiDeviceOs {
    @c_2("ios") IOS,
    @c_2("android") ANDROID,
}
