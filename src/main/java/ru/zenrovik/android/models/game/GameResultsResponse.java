/*
 * Response wrapper whose result is one GameResults summary, with a plain getter and setter.
 */
package ru.zenrovik.android.models.game;

import ru.zenrovik.android.models.BaseResponse;

public class GameResultsResponse extends BaseResponse {

    private GameResults result;

    public GameResults getResult() {
        return result;
    }

    public void setResult(GameResults result) {
        this.result = result;
    }
}
