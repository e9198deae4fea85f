/*
 * Wraps a single user, who may be null.
 */
package com.allatia.tviz2x45.data.model

data class UserWrapper(
    val user: User?,
)
