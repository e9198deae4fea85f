/*
 * Carries one payload string, set through the constructor; the no-argument constructor leaves it
 * null.
 */
package ru.zenrovik.android.models.billing;

public class TransactionUnfinishRequest {
    private String payload;

    public TransactionUnfinishRequest() {
    }

    public TransactionUnfinishRequest(String payload) {
        this.payload = payload;
    }
}
