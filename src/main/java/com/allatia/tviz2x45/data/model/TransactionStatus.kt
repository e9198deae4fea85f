/*
 * Gives the outcome of a transaction, and is held in Transaction.status.
 */
package com.allatia.tviz2x45.data.model

enum class TransactionStatus {
    APPROVED, CANCELLED, ERROR
}
