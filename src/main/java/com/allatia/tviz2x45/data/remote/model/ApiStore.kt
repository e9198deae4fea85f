package com.allatia.tviz2x45.data.remote.model

import ea.c_2

/**
 * A store is either apple or google, in lowercase.
 */
enum class ApiStore {
    @c_2("apple") APPLE,
    @c_2("google") GOOGLE,
}
