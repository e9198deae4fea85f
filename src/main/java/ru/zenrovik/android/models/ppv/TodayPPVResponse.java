/*
 * Response wrapper whose result field holds a list of OnAirSchedule entries, alongside the
 * inherited BaseResponse fields.
 */
package ru.zenrovik.android.models.ppv;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.V2.OnAirSchedule;

public class TodayPPVResponse extends BaseResponse {

    ArrayList<OnAirSchedule> result;

    public ArrayList<OnAirSchedule> getResult() {
        return result;
    }

    public void setResult(ArrayList<OnAirSchedule> result) {
        this.result = result;
    }
}
