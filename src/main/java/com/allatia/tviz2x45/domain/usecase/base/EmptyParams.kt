package com.allatia.tviz2x45.domain.usecase.base

/** The parameters of a use case that takes none. */
object EmptyParams
