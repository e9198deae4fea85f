package com.allatia.tviz2x45.data.remote.model

import ea.c_2

/**
 * Each transaction status pairs with its lowercase string.
 */
enum class ApiTransactionStatus {
    @c_2("approved") APPROVED,
    @c_2("cancelled") CANCELLED,
    @c_2("error") ERROR,
}
