/*
 * Response wrapper whose result is a list of Video items. The getter and setter pass the list
 * reference through without copying it.
 */
package ru.zenrovik.android.models.game;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.V2.Video;

public class GameHighlightResponse extends BaseResponse {

    private ArrayList<Video> result;

    public ArrayList<Video> getResult() {
        return result;
    }

    public void setResult(ArrayList<Video> result) {
        this.result = result;
    }
}
