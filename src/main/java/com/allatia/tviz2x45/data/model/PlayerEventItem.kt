/*
 * Holds a named event with method, body, URL template, start, count and delay values, all private.
 */
package com.allatia.tviz2x45.data.model

data class PlayerEventItem(
    private val body: String,
    private val count: Int,
    private val delay: Int,
    private val method: String,
    private val name: String,
    private val start: Int,
    private val urlTemplate: String
)
