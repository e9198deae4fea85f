/*
 * Response wrapper carrying a single Game as its result, exposed through a plain getter and
 * setter.
 */
package ru.zenrovik.android.models.game;

import ru.zenrovik.android.models.BaseResponse;

public class GameInfoResponse extends BaseResponse{

    private Game result;

    public Game getResult() {
        return result;
    }

    public void setResult(Game result) {
        this.result = result;
    }
}
