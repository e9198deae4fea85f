/*
 * Request body whose only field is an offer string.
 */
package ru.zenrovik.android.models.V2;

public class PurchaseVipRequest {


    String offer;

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }
}
