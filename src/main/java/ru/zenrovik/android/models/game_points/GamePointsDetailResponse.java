/*
 * Response wrapper whose result field holds a list of GamePointsDetail entries, alongside whatever
 * BaseResponse carries for every reply.
 */
package ru.zenrovik.android.models.game_points;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class GamePointsDetailResponse extends BaseResponse {
    ArrayList<GamePointsDetail> result;

    public ArrayList<GamePointsDetail> getResult() {
        return result;
    }

    public void setResult(ArrayList<GamePointsDetail> result) {
        this.result = result;
    }
}
