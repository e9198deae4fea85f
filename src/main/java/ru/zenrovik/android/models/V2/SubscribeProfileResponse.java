/*
 * Response wrapper whose result is a list of SubscribeProfile entries, added to the fields
 * inherited from BaseResponse.
 */
package ru.zenrovik.android.models.V2;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class SubscribeProfileResponse extends BaseResponse{
    private ArrayList<SubscribeProfile> result;

    public ArrayList<SubscribeProfile> getResult() {
        return result;
    }

    public void setResult(ArrayList<SubscribeProfile> result) {
        this.result = result;
    }
}
