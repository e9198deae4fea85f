/*
 * Extends BaseResponse with a list of Player results; the getter returns the stored list itself,
 * or null if none was set.
 */
package ru.zenrovik.android.models.fwc;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class PlayersClubResponse extends BaseResponse{

    private ArrayList<Player> result;

    public ArrayList<Player> getResult() {
        return result;
    }

    public void setResult(ArrayList<Player> result) {
        this.result = result;
    }
}
