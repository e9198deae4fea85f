/*
 * Response wrapper from BaseResponse whose result is a list of DailyBonus entries.
 */
package ru.zenrovik.android.models.V2;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class DailyBonusResponse extends BaseResponse {
    private ArrayList<DailyBonus> result;

    /**
     * Returns the stored list itself, so changes by the caller affect this response.
     */
    public ArrayList<DailyBonus> getResult() {
        return result;
    }

    public void setResult(ArrayList<DailyBonus> result) {
        this.result = result;
    }
}
