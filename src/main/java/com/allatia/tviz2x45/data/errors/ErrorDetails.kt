package com.allatia.tviz2x45.data.errors

/** What a screen shows for an error: a code, a title and a message. */
data class ErrorDetails(val code: String?, val title: String?, val message: String?)
