/*
 * Extends BaseResponse with a list of Stat results; the getter returns the stored list itself, or
 * null if none was set.
 */
package ru.zenrovik.android.models.fwc;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class StatResponse  extends BaseResponse{

    private ArrayList<Stat> result;

    public ArrayList<Stat> getResult() {
        return result;
    }

    public void setResult(ArrayList<Stat> result) {
        this.result = result;
    }
}
