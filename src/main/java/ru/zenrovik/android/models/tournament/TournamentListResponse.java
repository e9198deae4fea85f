/*
 * Carries a list of Tournament objects as its result, held in a package-private field and reached
 * through getResult and setResult.
 */
package ru.zenrovik.android.models.tournament;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

/**
 * Ответ на запрос списка турниров.
 */
public class TournamentListResponse extends BaseResponse {


    ArrayList<Tournament> result;

    public ArrayList<Tournament> getResult() {
        return result;
    }

    public void setResult(ArrayList<Tournament> result) {
        this.result = result;
    }
}
