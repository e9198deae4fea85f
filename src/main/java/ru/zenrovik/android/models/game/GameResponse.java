package ru.zenrovik.android.models.game;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

/**
 * BaseResponse carrying a list of Interactive items; result stays null until set.
 */
public class GameResponse extends BaseResponse{

    private ArrayList<Interactive> result;


    public ArrayList<Interactive> getResult() {
        return result;
    }

    public void setResult(ArrayList<Interactive> interactive) {
        this.result = interactive;
    }

}
