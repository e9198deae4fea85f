/*
 * Wraps a single OrderInfo as result, without extending BaseResponse.
 */
package ru.zenrovik.android.models.tickets;

public class OrderInfoResponse {
    private OrderInfo result;

    public OrderInfo getResult() {
        return result;
    }

    public void setResult(OrderInfo result) {
        this.result = result;
    }
}
