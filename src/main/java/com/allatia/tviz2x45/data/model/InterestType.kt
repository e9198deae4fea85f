/*
 * Kinds of interest row, each carrying a fixed integer viewType.
 */
package com.allatia.tviz2x45.data.model

enum class InterestType(val viewType: Int) {
    TITLE(0),
    INTEREST(1),
    MORE(2)
}
