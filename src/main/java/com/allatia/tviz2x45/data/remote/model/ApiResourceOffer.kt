package com.allatia.tviz2x45.data.remote.model

import ea.c_2

/**
 * An offer resource is either a product or a subscription.
 */
enum class ApiResourceOffer {
    @c_2("product") PRODUCT,
    @c_2("subscription") SUBSCRIPTION,
}
