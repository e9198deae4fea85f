/*
 * Response whose result is a plain list of strings; the class never assigns it itself.
 */
package ru.zenrovik.android.models.game;

import ru.zenrovik.android.models.BaseResponse;

import java.util.ArrayList;

public class MonthsResponse extends BaseResponse {
    private ArrayList<String> result;

    public ArrayList<String> getResult() {
        return result;
    }
}
