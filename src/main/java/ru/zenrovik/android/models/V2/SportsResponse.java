/*
 * Response wrapper holding a list of Sport items as result, in a package-private field.
 */
package ru.zenrovik.android.models.V2;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class SportsResponse extends BaseResponse{

    ArrayList<Sport> result;

    public ArrayList<Sport> getResult() {
        return result;
    }

    public void setResult(ArrayList<Sport> result) {
        this.result = result;
    }
}
