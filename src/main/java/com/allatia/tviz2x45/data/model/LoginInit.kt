/*
 * Plain holder bundling an auth URL and a profile URL.
 */
package com.allatia.tviz2x45.data.model

class LoginInit(
    val authUrl: String,
    val profileUrl: String,
)
