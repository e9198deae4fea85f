/*
 * An author with an article count, passing id, name and image to ListAuthor.
 */
package com.allatia.tviz2x45.data.model

data class Author(
    override val id: String,
    override val name: String,
    override val image: String?,
    val articlesCount: Int,
) : ListAuthor(id, name, image)
