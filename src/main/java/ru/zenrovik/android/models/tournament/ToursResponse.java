/*
 * Holds a list of Tour objects in its result field, with a plain getter and setter and no further
 * logic.
 */
package ru.zenrovik.android.models.tournament;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

/**
 * Объект, содержащий данные о турах.
 */
public class ToursResponse extends BaseResponse {

    ArrayList<Tour> result;

    public ArrayList<Tour> getResult() {
        return result;
    }

    public void setResult(ArrayList<Tour> result) {
        this.result = result;
    }

}
