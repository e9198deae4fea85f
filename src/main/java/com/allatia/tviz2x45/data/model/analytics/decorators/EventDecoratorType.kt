/*
 * Tags identifying each decorator: one for global parameters, one for the current screen.
 */
package com.allatia.tviz2x45.data.model.analytics.decorators

enum class EventDecoratorType {
    GLOBAL,
    CURRENT_SCREEN,
}
