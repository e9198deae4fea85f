/*
 * Response wrapper whose result is an OrderInfo; it does not extend BaseResponse.
 */
package ru.zenrovik.android.models.tickets;

public class OrderCreateResponse {
    private OrderInfo result;

    public OrderInfo getResult() {
        return result;
    }
}
