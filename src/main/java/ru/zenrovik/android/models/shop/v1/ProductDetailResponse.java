/*
 * Carries a single ProductDetail as the result field of a BaseResponse, exposed through a getter
 * and setter.
 */
package ru.zenrovik.android.models.shop.v1;

import ru.zenrovik.android.models.BaseResponse;

public class ProductDetailResponse extends BaseResponse {
    ProductDetail result;

    public ProductDetail getResult() {
        return result;
    }

    public void setResult(ProductDetail result) {
        this.result = result;
    }
}
