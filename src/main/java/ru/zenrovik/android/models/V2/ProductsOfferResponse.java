/*
 * Response wrapper whose result is a list of ProductOffer items, the list form of
 * ProductOfferResponse's single offer.
 */
package ru.zenrovik.android.models.V2;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class ProductsOfferResponse extends BaseResponse {

    private ArrayList<ProductOffer> result;

    public ArrayList<ProductOffer> getResult() {
        return result;
    }

    public void setResult(ArrayList<ProductOffer> result) {
        this.result = result;
    }
}
