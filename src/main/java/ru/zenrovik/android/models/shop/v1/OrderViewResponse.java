/*
 * Response whose result is a single OrderView, next to whatever BaseResponse holds.
 */
package ru.zenrovik.android.models.shop.v1;

import ru.zenrovik.android.models.BaseResponse;

public class OrderViewResponse extends BaseResponse {
    private OrderView result;

    public OrderView getResult() {
        return result;
    }
}
