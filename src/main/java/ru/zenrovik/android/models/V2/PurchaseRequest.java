/*
 * Request body carrying an integer app value, a receipt string and an offer string, each exposed
 * through a plain getter and setter with no validation.
 */
package ru.zenrovik.android.models.V2;

public class PurchaseRequest {

    private int app;

    private String receipt;

    private String offer;

    public int getApp() {
        return app;
    }

    public void setApp(int app) {
        this.app = app;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }
}
