/*
 * Extends BaseResponse with a result field holding one Transaction.
 */
package ru.zenrovik.android.models.billing;

import ru.zenrovik.android.models.BaseResponse;

public class TransactionInitResponse extends BaseResponse {
    private Transaction result;

    public Transaction getResult() {
        return result;
    }
}
