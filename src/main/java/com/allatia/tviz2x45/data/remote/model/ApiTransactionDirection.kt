package com.allatia.tviz2x45.data.remote.model

import ea.c_2

/**
 * Direction is one of two constants, paired with "in" and "out".
 */
enum class ApiTransactionDirection {
    @c_2("in") IN,
    @c_2("out") OUT,
}
