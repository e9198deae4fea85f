/*
 * Holds a server response whose result is a single Club, kept in a private field with plain
 * accessors.
 */
package ru.zenrovik.android.models.tournament;

import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.V2.Club;

public class TeamInfoResponse extends BaseResponse {

    private Club result;

    public Club getResult() {
        return result;
    }

    public void setResult(Club result) {
        this.result = result;
    }
}
