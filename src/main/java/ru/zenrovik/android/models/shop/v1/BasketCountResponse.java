/*
 * Response whose result field carries a BasketCount, alongside whatever BaseResponse holds.
 */
package ru.zenrovik.android.models.shop.v1;

import ru.zenrovik.android.models.BaseResponse;

public class BasketCountResponse extends BaseResponse {
    private BasketCount result;

    public BasketCount getResult() {
        return result;
    }
}
