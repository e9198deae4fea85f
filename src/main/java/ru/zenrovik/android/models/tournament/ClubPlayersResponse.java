/*
 * Holds a server response whose result is a list of players, added on top of the fields
 * BaseResponse carries.
 */
package ru.zenrovik.android.models.tournament;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.fwc.Player;

public class ClubPlayersResponse extends BaseResponse{
    ArrayList<Player> result;

    public ArrayList<Player> getResult() {
        return result;
    }

    public void setResult(ArrayList<Player> result) {
        this.result = result;
    }
}
