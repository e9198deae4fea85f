/*
 * Extends BaseResponse with a single ChatItem result, which stays null until it is set.
 */
package ru.zenrovik.android.models.chat;

import ru.zenrovik.android.models.BaseResponse;

public class ChatMessageResponse extends BaseResponse{

    private ChatItem result;

    public ChatItem getResult() {
        return result;
    }

    public void setResult(ChatItem result) {
        this.result = result;
    }
}
