/*
 * Response type that adds a single UserStat, held in result, to what BaseResponse provides.
 */
package ru.zenrovik.android.models.V2;

import ru.zenrovik.android.models.BaseResponse;

public class MyRateResponse extends BaseResponse {
    private UserStat result;

    public UserStat getResult() {
        return result;
    }

    public void setResult(UserStat result) {
        this.result = result;
    }
}
