/*
 * Response wrapper whose result is a list of Winner entries, with a plain getter and setter.
 */
package ru.zenrovik.android.models.game;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class WinnersResponse extends BaseResponse{

    private ArrayList<Winner> result;

    public ArrayList<Winner> getResult() {
        return result;
    }

    public void setResult(ArrayList<Winner> result) {
        this.result = result;
    }
}
