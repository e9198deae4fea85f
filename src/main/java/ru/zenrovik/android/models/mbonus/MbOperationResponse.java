/*
 * Response wrapper whose result field holds the list of MbOperation entries returned, alongside
 * the inherited BaseResponse fields.
 */
package ru.zenrovik.android.models.mbonus;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class MbOperationResponse extends BaseResponse {
    ArrayList<MbOperation> result;

    public ArrayList<MbOperation> getResult() {
        return result;
    }

    public void setResult(ArrayList<MbOperation> result) {
        this.result = result;
    }
}
