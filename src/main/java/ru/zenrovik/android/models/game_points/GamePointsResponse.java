/*
 * Response wrapper carrying a list of GamePoints in its result field, on top of the fields
 * inherited from BaseResponse.
 */
package ru.zenrovik.android.models.game_points;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class GamePointsResponse extends BaseResponse {
    ArrayList<GamePoints> result;

    public ArrayList<GamePoints> getResult() {
        return result;
    }

    public void setResult(ArrayList<GamePoints> result) {
        this.result = result;
    }
}
