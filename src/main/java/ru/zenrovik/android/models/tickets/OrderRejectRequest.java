/*
 * Request body holding the int order to reject, set through its only setter.
 */
package ru.zenrovik.android.models.tickets;

public class OrderRejectRequest {
    private int order;

    public void setOrder(int order) {
        this.order = order;
    }
}
