/*
 * Response to creating a shop order, whose result is a UrlResult holding one url string.
 */
package ru.zenrovik.android.models.shop.v1;

import ru.zenrovik.android.models.BaseResponse;

public class OrderShopCreateResponse extends BaseResponse {
    private UrlResult result;

    public UrlResult getResult() {
        return result;
    }
}
