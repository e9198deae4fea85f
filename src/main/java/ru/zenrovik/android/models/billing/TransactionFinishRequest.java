/*
 * Carries a receipt string, an integer transaction and an originalId string; the constructor sets
 * all three together, and setters can change them afterwards.
 */
package ru.zenrovik.android.models.billing;

public class TransactionFinishRequest {

    private String receipt;
    private int transaction;
    private String originalId;

    /**
     * No argument is checked: null strings are stored as given, and transaction keeps whatever int
     * the caller passes.
     */
    public TransactionFinishRequest(String receipt, int transaction, String originalId) {
        this.receipt = receipt;
        this.transaction = transaction;
        this.originalId = originalId;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public int getTransaction() {
        return transaction;
    }

    public void setTransaction(int transaction) {
        this.transaction = transaction;
    }

    public String getOriginalId() {
        return originalId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }
}
