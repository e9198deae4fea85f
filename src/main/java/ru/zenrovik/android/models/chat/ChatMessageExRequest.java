/*
 * Holds message text and a boxed reply_to id, which stays null unless setReply_to is given one.
 */
package ru.zenrovik.android.models.chat;

public class ChatMessageExRequest {
    private String text;
    private Integer reply_to;

    public void setText(String text) {
        this.text = text;
    }

    public void setReply_to(Integer reply_to) {
        this.reply_to = reply_to;
    }
}
