/*
 * Login mode passed from navigation args to authBroadcast.
 */
package com.allatia.tviz2x45.presentation.login

enum class LoginMode {
    START_FLOW,
    REGULAR_FLOW,
}
