/*
 * Holds avatar image URLs; both default to empty strings when omitted.
 */
package com.allatia.tviz2x45.data.model

class Avatar(
    val thumbUrl: String? = "",
    val originalUrl: String = ""
)
