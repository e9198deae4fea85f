package ru.zenrovik.android.models.game;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

/**
 * BaseResponse carrying a list of GameStatPeriod; null until set.
 */
public class GameStatEventsResponse extends BaseResponse{

    private ArrayList<GameStatPeriod> result;

    public ArrayList<GameStatPeriod> getResult() {
        return result;
    }

    public void setResult(ArrayList<GameStatPeriod> result) {
        this.result = result;
    }
}
