/*
 * Holds a server response whose result is a single SecondScreenGame, added to the fields
 * BaseResponse provides.
 */
package ru.zenrovik.android.models.tournament;

import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.fwc.SecondScreenGame;

public class MatchInfoResponseV1 extends BaseResponse {


    SecondScreenGame result;

    public SecondScreenGame getResult() {
        return result;
    }

    public void setResult(SecondScreenGame result) {
        this.result = result;
    }
}
