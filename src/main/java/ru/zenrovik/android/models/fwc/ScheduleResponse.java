/*
 * Extends BaseResponse with a list of ScheduleMatch results; the getter returns the stored list
 * itself, or null if none was set.
 */
package ru.zenrovik.android.models.fwc;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class ScheduleResponse extends BaseResponse{

    private ArrayList<ScheduleMatch> result;

    public ArrayList<ScheduleMatch> getResult() {
        return result;
    }

    public void setResult(ArrayList<ScheduleMatch> result) {
        this.result = result;
    }
}
