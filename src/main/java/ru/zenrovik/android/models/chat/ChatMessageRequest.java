/*
 * Holds message text, a special flag that defaults to false, and a boxed reply_to id that stays
 * null unless set.
 */
package ru.zenrovik.android.models.chat;

public class ChatMessageRequest {
    private String text;
    private boolean special;
    private Integer reply_to;

    public void setText(String text) {
        this.text = text;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public void setReply_to(Integer reply_to) {
        this.reply_to = reply_to;
    }
}
