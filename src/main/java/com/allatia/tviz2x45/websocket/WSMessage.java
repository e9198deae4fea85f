/*
 * Shape of one realtime frame as parsed by Gson: channel, key, an operation string, the publish
 * time and a params object carrying comment, card, user or coin data. getOperation turns the wire
 * operation into the Operation enum.
 */
package com.allatia.tviz2x45.websocket;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.rest.model.chat.ChatAnswer;

public class WSMessage {
    public String channel;
    public int key;
    public String operation;

    /**
     * A null or empty string, or any text not listed, yields unknown; the wire value "new" yields
     * add.
     */
    public Operation getOperation() {
        Operation out;
        if (TextUtils.isEmpty(operation)) {
            out = Operation.unknown;
        } else {
            switch (operation) {
                case "new":
                    out = Operation.add;
                    break;
                case "delete":
                    out = Operation.delete;
                    break;
                case "undelete":
                    out = Operation.unDelete;
                    break;
                case "update":
                    out = Operation.update;
                    break;
                case "ban":
                    out = Operation.ban;
                    break;
                case "unban":
                    out = Operation.unban;
                    break;
                default:
                    out = Operation.unknown;
                    break;
            }
        }
        return out;
    }

    /**
     * Read from the published_at JSON key and kept as the raw string.
     */
    @SerializedName("published_at")
    public String publishTime;
    public WSParams params;

    public enum Operation {
        add, delete, unDelete, update, ban, unban, unknown
    }

    public class WSParams {
        @SerializedName("comment_id")
        public int commentId;
        @SerializedName("user_id")
        public int userId;
        public ChatAnswer.ChatMessage comment;
        public FullCard card;
        public int coins;
    }
}
