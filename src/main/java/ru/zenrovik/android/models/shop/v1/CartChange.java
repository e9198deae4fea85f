/*
 * Write-only request body that names an offer, a finalOffer and a quantity for changing a cart
 * line. It has setters but no getters.
 */
package ru.zenrovik.android.models.shop.v1;

public class CartChange {
    private String offer;
    private String finalOffer;
    private int quantity;

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setFinalOffer(String finalOffer) {
        this.finalOffer = finalOffer;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
