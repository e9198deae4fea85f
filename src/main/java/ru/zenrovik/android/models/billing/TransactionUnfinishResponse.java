/*
 * Extends BaseResponse with a result list of Transaction objects, which stays null if never
 * assigned.
 */
package ru.zenrovik.android.models.billing;

import ru.zenrovik.android.models.BaseResponse;

import java.util.ArrayList;

public class TransactionUnfinishResponse extends BaseResponse {
    private ArrayList<Transaction> result;

    public ArrayList<Transaction> getResult() {
        return result;
    }
}
