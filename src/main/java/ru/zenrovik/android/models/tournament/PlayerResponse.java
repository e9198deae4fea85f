/*
 * Holds a server response whose result is a single Player, alongside the fields BaseResponse
 * provides.
 */
package ru.zenrovik.android.models.tournament;

import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.fwc.Player;

public class PlayerResponse extends BaseResponse {
    Player result;

    public Player getResult() {
        return result;
    }

    public void setResult(Player result) {
        this.result = result;
    }

}
