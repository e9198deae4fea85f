/*
 * Converts a server author into an Author.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.Author
import com.allatia.tviz2x45.data.remote.response.ApiAuthor
import com.allatia.tviz2x45.extensions.orDefault
import javax.inject.Inject

class AuthorMapper @Inject constructor() {

    /**
     * Id, name and article count take their orDefault values when missing; the image stays null.
     */
    fun map(dto: ApiAuthor): Author = Author(
        id = dto.id.orDefault(),
        name = dto.name.orDefault(),
        image = dto.image,
        articlesCount = dto.articlesCount.orDefault(),
    )
}
