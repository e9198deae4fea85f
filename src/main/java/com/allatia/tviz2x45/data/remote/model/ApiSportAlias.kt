package com.allatia.tviz2x45.data.remote.model

import ea.c_2

/**
 * Only two sport aliases are listed: football and hockey.
 */
enum class ApiSportAlias {
    @c_2("football") FOOTBALL,
    @c_2("hockey") HOCKEY,
}
