/*
 * Carries a list of Group objects as a response result; nothing in the class assigns it.
 */
package ru.zenrovik.android.models.fwc;

import ru.zenrovik.android.models.BaseResponse;

import java.util.ArrayList;

public class GroupResponse extends BaseResponse {
    private ArrayList<Group> result;

    public ArrayList<Group> getResult() {
        return result;
    }
}
