/*
 * Response wrapper whose result is a list of SmartTVItem entries, on top of the fields inherited
 * from BaseResponse.
 */
package ru.zenrovik.android.models.V2;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class SmartTVResponse extends BaseResponse {

    private ArrayList<SmartTVItem> result;

    public ArrayList<SmartTVItem> getResult() {
        return result;
    }

    public void setResult(ArrayList<SmartTVItem> result) {
        this.result = result;
    }
}
