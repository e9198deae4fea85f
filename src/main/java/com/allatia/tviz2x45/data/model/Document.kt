/*
 * Titled document link: a display title paired with its URL.
 */
package com.allatia.tviz2x45.data.model

data class Document(
    val title: String,
    val url: String
)
