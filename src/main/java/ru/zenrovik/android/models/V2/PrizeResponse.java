/*
 * Response wrapper adding a list of Prize items as its result on top of the fields inherited from
 * BaseResponse.
 */
package ru.zenrovik.android.models.V2;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class PrizeResponse extends BaseResponse {
    private ArrayList<Prize> result;

    public ArrayList<Prize> getResult() {
        return result;
    }

    public void setResult(ArrayList<Prize> result) {
        this.result = result;
    }
}
