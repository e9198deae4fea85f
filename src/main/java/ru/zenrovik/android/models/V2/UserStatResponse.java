/*
 * Response wrapper whose result is a list of UserStat entries, on top of the fields inherited from
 * BaseResponse.
 */
package ru.zenrovik.android.models.V2;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class UserStatResponse extends BaseResponse{

    private ArrayList<UserStat> result;

    public ArrayList<UserStat> getResult() {
        return result;
    }

    public void setResult(ArrayList<UserStat> result) {
        this.result = result;
    }
}
