/*
 * Pairs a transaction id with a cancellation reason, set together through the two-argument
 * constructor.
 */
package ru.zenrovik.android.models.billing;

public class TransactionCancelRequest {
    private int transaction;
    private String reason;

    public TransactionCancelRequest() {
    }

    public TransactionCancelRequest(int transaction, String reason) {
        this.transaction = transaction;
        this.reason = reason;
    }
}
