/*
 * Request data with four fields: an int app, a receipt string, an int event and an offer string.
 * Each is set and read through plain accessors with no validation. The int fields stay 0 until
 * their setters are called.
 */
package ru.zenrovik.android.models.ppv;

public class PurchasePPVRequest {

    private int app;
    private String receipt;
    private int event;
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

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }
}
