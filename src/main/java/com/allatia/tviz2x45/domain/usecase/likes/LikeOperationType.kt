/*
 * Lists the kinds of like operation; ARTICLE is the only one.
 */
package com.allatia.tviz2x45.domain.usecase.likes

enum class LikeOperationType {
    ARTICLE
}
