/*
 * Marks a transaction as incoming or outgoing, and is held in Transaction.direction.
 */
package com.allatia.tviz2x45.data.model

enum class TransactionDirection {
    IN, OUT
}
