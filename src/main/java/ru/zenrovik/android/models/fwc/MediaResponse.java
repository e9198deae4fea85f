/*
 * Extends BaseResponse with a list of Media results; the getter returns the stored list itself, or
 * null if none was set.
 */
package ru.zenrovik.android.models.fwc;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class MediaResponse extends BaseResponse {

    private ArrayList<Media> result;

    public ArrayList<Media> getResult() {
        return result;
    }

    public void setResult(ArrayList<Media> result) {
        this.result = result;
    }
}
