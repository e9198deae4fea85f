/*
 * Carries a list of OrderInfo as the result of a BaseResponse; it is the plural counterpart of
 * OrderInfoResponse, which holds one.
 */
package ru.zenrovik.android.models.tickets;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class OrdersInfoResponse extends BaseResponse {
    private ArrayList<OrderInfo> result;

    public ArrayList<OrderInfo> getResult() {
        return result;
    }

    public void setResult(ArrayList<OrderInfo> result) {
        this.result = result;
    }
}
