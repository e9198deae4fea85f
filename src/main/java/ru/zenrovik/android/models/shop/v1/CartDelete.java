/*
 * Holds the offer string that names which cart entry to delete.
 */
package ru.zenrovik.android.models.shop.v1;

public class CartDelete {
    String offer;

    public String getOffer() {
        return offer;
    }
    public void setOffer(String offer) {
        this.offer = offer;
    }
}
