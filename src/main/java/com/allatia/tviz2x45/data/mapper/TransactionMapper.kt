/*
 * Converts a transaction response, matching the status and direction strings to enum names
 * regardless of case, with fallbacks for missing or unknown values.
 */
package com.allatia.tviz2x45.data.mapper

import com.allatia.tviz2x45.data.model.Transaction
import com.allatia.tviz2x45.data.model.TransactionDirection
import com.allatia.tviz2x45.data.model.TransactionStatus
import com.allatia.tviz2x45.data.remote.response.ApiTransaction

/** A transaction from the server; an unknown status counts as an error. */
class TransactionMapper {

    /**
     * The status "error" matches ERROR in any case. A null or unrecognised direction becomes IN, a
     * null amount becomes 0, and offer is set to null whatever the response holds.
     */
    fun map(dto: ApiTransaction): Transaction = Transaction(
        id = dto.id,
        productType = dto.productType.orEmpty(),
        status = TransactionStatus.values().firstOrNull { it.name.equals(dto.status, ignoreCase = true) }
            ?: TransactionStatus.ERROR,
        direction = TransactionDirection.values().firstOrNull { it.name.equals(dto.direction, ignoreCase = true) }
            ?: TransactionDirection.IN,
        offer = null,
        amount = dto.amount ?: 0
    )
}
