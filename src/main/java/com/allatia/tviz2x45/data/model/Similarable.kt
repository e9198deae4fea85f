/*
 * Two-level comparison: identity through isSameItem, then content through hasSameContent.
 */
package com.allatia.tviz2x45.data.model

interface Similarable<T> {
    fun isSameItem(other: T): Boolean
    fun hasSameContent(other: T): Boolean
}
