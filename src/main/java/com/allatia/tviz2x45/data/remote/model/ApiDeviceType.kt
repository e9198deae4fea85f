package com.allatia.tviz2x45.data.remote.model

import ea.c_2

/**
 * Only two device types exist: mobile and tablet.
 */
enum class ApiDeviceType {
    @c_2("mobile") MOBILE,
    @c_2("tablet") TABLET,
}
