/*
 * Response wrapper whose result field holds a list of OnAirScheduleEx entries, alongside the
 * inherited BaseResponse fields.
 */
package ru.zenrovik.android.models.ppv;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.V2.OnAirScheduleEx;

public class PromoPPVResponse extends BaseResponse {

    ArrayList<OnAirScheduleEx> result;

    public ArrayList<OnAirScheduleEx> getResult() {
        return result;
    }

    public void setResult(ArrayList<OnAirScheduleEx> result) {
        this.result = result;
    }
}
