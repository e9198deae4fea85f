/*
 * Holds a server response whose result is a list of TourTable objects, each a titled table with
 * rows and legends.
 */
package ru.zenrovik.android.models.tournament;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class TableResponse extends BaseResponse {

    ArrayList<TourTable> result;

    public ArrayList<TourTable> getResult() {
        return result;
    }

    public void setResult(ArrayList<TourTable> result) {
        this.result = result;
    }
}
