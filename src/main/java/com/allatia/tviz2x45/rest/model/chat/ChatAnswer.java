/*
 * Holds one page of chat comments as Gson maps it from JSON: paging totals, the messages, banned
 * users and the ids of deleted comments. A ChatMessage may carry nested replies of its own type.
 * Both ChatMessage and User compare and hash by id alone, so collections treat two records with
 * the same id as the same entry even when their text, status or name differ.
 */
package com.allatia.tviz2x45.rest.model.chat;

import com.google.gson.annotations.SerializedName;
import com.allatia.tviz2x45.utils.DateUtils;

import java.util.ArrayList;

public class ChatAnswer {
    public PageInfo pageInfo;
    public ArrayList<ChatMessage> items;
    @SerializedName("banned_users")
    public ArrayList<User> bannedUsers;
    @SerializedName("deleted_comment_ids")
    public int deletedIds[];

    /**
     * A missing items list counts as zero messages instead of throwing.
     */
    public int size() {
        return items == null ? 0 : items.size();
    }

    public class PageInfo {
        @SerializedName("total_results")
        public int results;
        @SerializedName("results_per_page")
        public int resultsPerPage;
    }

    public static class ChatMessage {

        public int id;
        @SerializedName("body")
        public String message;
        @SerializedName("created_at")
        public String date;
        @SerializedName("status_id")
        public int status;
        @SerializedName("reply_to_comments")
        public ArrayList<ChatMessage> reply;

        public User user;


        public ChatMessage() {
        }

        public ChatMessage(int id) {
            this.id = id;
        }

        /**
         * Copies field by field, but reply and user are the same objects as in the source, so a
         * change to the reply list through one copy shows in the other.
         */
        public ChatMessage(ChatMessage chatMessage) {
            this.id = chatMessage.id;
            this.message = chatMessage.message;
            this.date = chatMessage.date;
            this.status = chatMessage.status;
            this.reply = chatMessage.reply;
            this.user = chatMessage.user;
        }

        public long getDate() {
            return DateUtils.getRightSatelliteMills(date);
        }

        /**
         * True only for a non-null list with at least one reply.
         */
        public boolean hasRepply() {
            return reply != null && reply.size() >= 1;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ChatMessage that = (ChatMessage) o;

            if (id != that.id) return false;

            return true;
        }

        /**
         * The hash is the id, matching equals, so HashSet lookups agree with equality.
         */
        @Override
        public int hashCode() {
            return id;
        }
    }

    public static class User {
        public int id;
        public String name;
        public String photo;
        @SerializedName("unban_at")
        public String unbanTime;
        @SerializedName("banned_in_comments")
        public boolean isBanned;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            User user = (User) o;

            if (id != user.id) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return id;
        }
    }
}
