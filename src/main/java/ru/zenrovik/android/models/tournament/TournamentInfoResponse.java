/*
 * Adds a single Tournament payload to the BaseResponse fields, stored privately and reached
 * through getResult and setResult.
 */
package ru.zenrovik.android.models.tournament;

import ru.zenrovik.android.models.BaseResponse;

/**
 * Ответ на запрос за турниром.
 */
public class TournamentInfoResponse extends BaseResponse {

    private Tournament result;

    public Tournament getResult() {
        return result;
    }

    public void setResult(Tournament result) {
        this.result = result;
    }
}
