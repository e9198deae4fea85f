/*
 * Detailed view of one order: its status_name text and the CartItem lines it contains, both
 * read-only.
 */
package ru.zenrovik.android.models.shop.v1;

import java.util.ArrayList;

public class OrderView {
    private String status_name;
    private ArrayList<CartItem> items;

    public String getStatus_name() {
        return status_name;
    }

    public ArrayList<CartItem> getItems() {
        return items;
    }
}
