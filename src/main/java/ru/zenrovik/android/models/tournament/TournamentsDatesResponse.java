/*
 * Response whose result is a list of date strings. dates_l starts as an empty list, and this class
 * never fills it from result.
 */
package ru.zenrovik.android.models.tournament;

import ru.zenrovik.android.models.BaseResponse;

import java.util.ArrayList;

public class TournamentsDatesResponse extends BaseResponse {
    private ArrayList<String> result;
    private ArrayList<Long> dates_l = new ArrayList<>();

    public ArrayList<String> getResult() {
        return result;
    }

    public ArrayList<Long> getDates_l() {
        return dates_l;
    }
}
