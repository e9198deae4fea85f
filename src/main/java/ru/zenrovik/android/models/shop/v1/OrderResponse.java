/*
 * Response whose result is the list of Order summaries, returned as the same list the response
 * holds.
 */
package ru.zenrovik.android.models.shop.v1;

import ru.zenrovik.android.models.BaseResponse;

import java.util.ArrayList;

public class OrderResponse extends BaseResponse {
    private ArrayList<Order> result;

    public ArrayList<Order> getResult() {
        return result;
    }
}
