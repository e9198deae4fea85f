/*
 * Response wrapper carrying a list of Interactive items plus a server_time string. Only the list
 * can be replaced through this class, because server_time has a getter but no setter.
 */
package ru.zenrovik.android.models.game;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class GameResponse extends BaseResponse{

    private ArrayList<Interactive> result;
    private String server_time;


    public ArrayList<Interactive> getResult() {
        return result;
    }

    public void setResult(ArrayList<Interactive> interactive) {
        this.result = interactive;
    }

    public String getServer_time() {
        return server_time;
    }

}
