/*
 * Extends BaseResponse with a Transaction result, which stays null until setResult assigns it or
 * the field is filled.
 */
package ru.zenrovik.android.models.billing;

import ru.zenrovik.android.models.BaseResponse;

public class TransactionFinishResponse extends BaseResponse {

    Transaction result;


    public Transaction getResult() {
        return result;
    }

    public void setResult(Transaction result) {
        this.result = result;
    }
}
