/*
 * Fetches one author by string id from the author repository and returns the result without
 * change.
 */
package com.allatia.tviz2x45.domain.usecase.author

import com.allatia.tviz2x45.data.model.Author
import com.allatia.tviz2x45.domain.repository.AuthorRepository
import com.allatia.tviz2x45.domain.usecase.base.UseCaseUnary
import javax.inject.Inject

/** The author with the given id. */
class GetAuthorUseCase @Inject constructor(
    private val authorRepository: AuthorRepository
) : UseCaseUnary<GetAuthorUseCase.Params, Author>() {

    override suspend fun execute(params: Params): Author = authorRepository.getAuthor(params.authorId)

    data class Params(val authorId: String)
}
