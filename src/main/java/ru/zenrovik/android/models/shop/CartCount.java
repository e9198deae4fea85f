/*
 * Holds one quantity, which defaults to zero and is readable only through getQuantity.
 */
package ru.zenrovik.android.models.shop;

public class CartCount {
    private int quantity;

    public int getQuantity() {
        return quantity;
    }
}
