/*
 * Response whose result is one MatchPlayers holding both teams' players.
 */
package ru.zenrovik.android.models.fwc;

import ru.zenrovik.android.models.BaseResponse;

public class MatchPlayersResponse extends BaseResponse {
    private MatchPlayers result;

    public MatchPlayers getResult() {
        return result;
    }
}
