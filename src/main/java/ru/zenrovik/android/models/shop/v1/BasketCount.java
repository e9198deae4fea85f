/*
 * Holds the number of items in the basket, exposed only through a getter.
 */
package ru.zenrovik.android.models.shop.v1;

public class BasketCount {
    private int count;

    public int getCount() {
        return count;
    }
}
