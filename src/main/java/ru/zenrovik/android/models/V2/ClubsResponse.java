/*
 * Response wrapper from BaseResponse whose result is a list of Club objects.
 */
package ru.zenrovik.android.models.V2;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class ClubsResponse extends BaseResponse {
    ArrayList<Club> result;

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<Club> getResult() {
        return result;
    }

    public void setResult(ArrayList<Club> result) {
        this.result = result;
    }
}
