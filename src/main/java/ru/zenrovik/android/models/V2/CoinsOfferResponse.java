/*
 * Response wrapper from BaseResponse whose result is a list of Offer objects.
 */
package ru.zenrovik.android.models.V2;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class CoinsOfferResponse extends BaseResponse {
    private ArrayList<Offer> result;

    /**
     * Returns the stored list itself, so changes by the caller affect this response.
     */
    public ArrayList<Offer> getResult() {
        return result;
    }

    public void setResult(ArrayList<Offer> result) {
        this.result = result;
    }
}
