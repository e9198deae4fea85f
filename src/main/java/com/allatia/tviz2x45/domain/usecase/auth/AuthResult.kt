package com.allatia.tviz2x45.domain.usecase.auth

/** What a sign-in leads to: the next screen and the account's name. */
data class AuthResult(
    val route: AuthRoute,
    val userName: String?
)
