/*
 * Target carried in navigation args, returned in auth result.
 */
package com.allatia.tviz2x45.presentation.login

enum class LoginTarget {
    BROADCAST,
    LIKE,
    INTERESTS,
    STANDARD,
}
