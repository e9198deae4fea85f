/*
 * Response wrapper whose result is a list of OnAirSchedule entries, not OnAirScheduleEx, added to
 * whatever BaseResponse carries.
 */
package ru.zenrovik.android.models.V2;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class OnAirScheduleResponse extends BaseResponse {

    private ArrayList<OnAirSchedule> result;

    public ArrayList<OnAirSchedule> getResult() {
        return result;
    }

    public void setResult(ArrayList<OnAirSchedule> result) {
        this.result = result;
    }
}
