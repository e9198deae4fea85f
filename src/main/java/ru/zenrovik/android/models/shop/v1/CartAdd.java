/*
 * Write-only request body naming an offer and how many of it to add to the cart.
 */
package ru.zenrovik.android.models.shop.v1;

public class CartAdd {
    private String offer;
    private int quantity;

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
