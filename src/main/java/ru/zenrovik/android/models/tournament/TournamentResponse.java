/*
 * Carries a list of SecondScreenGame objects as its result, unlike MatchInfoResponseV1, which
 * holds just one game of that type.
 */
package ru.zenrovik.android.models.tournament;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.fwc.SecondScreenGame;

public class TournamentResponse extends BaseResponse {

    ArrayList<SecondScreenGame> result;

    public ArrayList<SecondScreenGame> getResult() {
        return result;
    }

    public void setResult(ArrayList<SecondScreenGame> result) {
        this.result = result;
    }
}
