/*
 * Response wrapper whose result field holds a list of PurchasePPV entries, alongside the inherited
 * BaseResponse fields.
 */
package ru.zenrovik.android.models.ppv;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class PurchasePPVResponse extends BaseResponse {
    ArrayList<PurchasePPV> result;

    public ArrayList<PurchasePPV> getResult() {
        return result;
    }

    public void setResult(ArrayList<PurchasePPV> result) {
        this.result = result;
    }
}
