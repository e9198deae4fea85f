/*
 * Extends BaseResponse with one ScheduleGame result, which stays null until it is set.
 */
package ru.zenrovik.android.models.fwc;

import ru.zenrovik.android.models.BaseResponse;

public class MatchInfoResponse extends BaseResponse{

    private ScheduleGame result;

    public ScheduleGame getResult() {
        return result;
    }

    public void setResult(ScheduleGame result) {
        this.result = result;
    }
}
