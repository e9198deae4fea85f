/*
 * Response wrapper whose result is a single ProductOffer rather than a list, alongside the
 * BaseResponse fields.
 */
package ru.zenrovik.android.models.V2;

import ru.zenrovik.android.models.BaseResponse;

public class ProductOfferResponse extends BaseResponse {

    private ProductOffer result;

    public ProductOffer getResult() {
        return result;
    }

    public void setResult(ProductOffer result) {
        this.result = result;
    }
}
