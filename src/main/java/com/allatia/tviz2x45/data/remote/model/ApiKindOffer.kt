package com.allatia.tviz2x45.data.remote.model

import ea.c_2

/**
 * An offer kind is either a translation or coins.
 */
enum class ApiKindOffer {
    @c_2("translation") TRANSLATION,
    @c_2("coins") COINS,
}
