/*
 * Extends BaseResponse with a list of ChatItem results; the getter hands back the stored list
 * itself, or null when none was set.
 */
package ru.zenrovik.android.models.chat;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;

public class ChatItemsResponse extends BaseResponse{

    private ArrayList<ChatItem> result;

    public ArrayList<ChatItem> getResult() {
        return result;
    }

    public void setResult(ArrayList<ChatItem> result) {
        this.result = result;
    }
}
