/*
 * Groups a signed-in user's id, token, profile data and new-user flag.
 */
package com.allatia.tviz2x45.data.model

class Auth(
    val id: Int,
    val token: Token,
    val username: String?,
    val image: Avatar?,
    val passMediaId: String,
    val isNew: Boolean
)
