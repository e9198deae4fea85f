/*
 * Describes one transaction: its status, its in or out direction, an optional offer and an integer
 * amount.
 */
package com.allatia.tviz2x45.data.model

data class Transaction(
    val id: Int,
    val productType: String,
    val status: TransactionStatus,
    val direction: TransactionDirection,
    val offer: Offer?,
    val amount: Int,
)
