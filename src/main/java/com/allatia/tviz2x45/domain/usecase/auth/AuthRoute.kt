/*
 * Holds the two screens AuthUseCase can route to after login, chosen by whether the account is
 * new.
 */
package com.allatia.tviz2x45.domain.usecase.auth

enum class AuthRoute {
    SETUP_USER,
    FEED
}
