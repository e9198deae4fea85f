/*
 * Models one chat message with its author, an optional quoted message and a set of flags, and
 * turns those flags into a row type through getObjectType. Flags can be changed after creation by
 * setters such as setOwn, setHidden or setNeed_vip, so the returned row type may differ between
 * calls. Parcelling writes the quoted message as a nested ChatItem, which in turn writes its own
 * reply_to.
 */
package ru.zenrovik.android.models.chat;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.UserInfo;

/**
 * Chat message. getObjectType picks the row layout: hidden (banned author), VIP prompt, rules and
 * system rows first, then own/other, quoted (reply_to set) and special.
 */
public class ChatItem extends BaseObject implements Parcelable {
    private int id;
    private String text;
    private String created_at;
    private UserInfo user;
    /**
     * Holds the quoted message as a full ChatItem; null means no quote, and getObjectType checks
     * only that it is non-null.
     */
    private ChatItem reply_to;
    private boolean special;
    /**
     * Not consulted by getObjectType, so a deleted message keeps whatever row type its other flags
     * give.
     */
    private boolean deleted;
    private boolean own;
    private boolean system;
    private boolean rule;
    private boolean need_vip;
    private boolean hidden;
    private String type;

    public ChatItem() {
    }

    /**
     * Reads fields in write order; the seven booleans follow the two nested objects as one byte
     * each, so adding a flag means adding it at the same position on both sides.
     */
    protected ChatItem(Parcel in) {
        id = in.readInt();
        text = in.readString();
        created_at = in.readString();
        user = in.readParcelable(UserInfo.class.getClassLoader());
        // Reads the quoted item with ChatItem's own loader, recursing once per level of nested
        // replies; a null reply_to stays null.
        reply_to = in.readParcelable(ChatItem.class.getClassLoader());
        special = in.readByte() != 0;
        deleted = in.readByte() != 0;
        own = in.readByte() != 0;
        system = in.readByte() != 0;
        rule = in.readByte() != 0;
        need_vip = in.readByte() != 0;
        hidden = in.readByte() != 0;
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(text);
        dest.writeString(created_at);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(reply_to, flags);
        dest.writeByte((byte) (special ? 1 : 0));
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeByte((byte) (own ? 1 : 0));
        dest.writeByte((byte) (system ? 1 : 0));
        dest.writeByte((byte) (rule ? 1 : 0));
        dest.writeByte((byte) (need_vip ? 1 : 0));
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatItem> CREATOR = new Creator<ChatItem>() {
        @Override
        public ChatItem createFromParcel(Parcel in) {
            return new ChatItem(in);
        }

        @Override
        public ChatItem[] newArray(int size) {
            return new ChatItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCreated_at() {
        return created_at;
    }

    public UserInfo getUser() {
        return user;
    }

    public ChatItem getReply_to() {
        return reply_to;
    }

    public boolean isSpecial() {
        return special;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setOwn(boolean own) {
        this.own = own;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public void setRule(boolean rule) {
        this.rule = rule;
    }

    public boolean isNeed_vip() {
        return need_vip;
    }

    public void setNeed_vip(boolean need_vip) {
        this.need_vip = need_vip;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getObjectType() {
        if (hidden) return ObjectTypes.HIDDEN;
        if (need_vip) return ObjectTypes.CHAT_VIP;
        if (rule) return ObjectTypes.CHAT_RULE;
        if (system) return ObjectTypes.CHAT_SYSTEM;
        if (own) {
            // Example: own true, reply_to set and special false gives CHAT_OWN_QUOTED; with
            // special also true it gives CHAT_OWN_QUOTED_SPECIAL. Both apply only when hidden,
            // need_vip, rule and system are all false.
            if (reply_to != null) return special ? ObjectTypes.CHAT_OWN_QUOTED_SPECIAL : ObjectTypes.CHAT_OWN_QUOTED;
            return special ? ObjectTypes.CHAT_OWN_SPECIAL : ObjectTypes.CHAT_OWN;
        }
        // Reached only when own is false; a message from someone else quoting another, with
        // special false, maps to CHAT_QUOTED.
        if (reply_to != null) return special ? ObjectTypes.CHAT_QUOTED_SPECIAL : ObjectTypes.CHAT_QUOTED;
        return special ? ObjectTypes.CHAT_SPECIAL : ObjectTypes.CHAT;
    }
}
