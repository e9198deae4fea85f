/*
 * Holds an optional text and an empty flag, parcels both in that order, and chooses its row type
 * from the text alone. The empty flag can be changed after creation through setEmpty and is
 * written to the Parcel, but it has no effect on getObjectType.
 */
package ru.zenrovik.android.models.match_center;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

/**
 * Header of the match-centre settings list; with a text it is shown as an info row.
 */
public class MatchCenterSettingHeader extends BaseObject implements Parcelable {
    private String text;
    private boolean empty;

    public MatchCenterSettingHeader() {
    }

    public MatchCenterSettingHeader(String text, boolean empty) {
        this.text = text;
        this.empty = empty;
    }

    protected MatchCenterSettingHeader(Parcel in) {
        text = in.readString();
        empty = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeByte((byte) (empty ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MatchCenterSettingHeader> CREATOR = new Creator<MatchCenterSettingHeader>() {
        @Override
        public MatchCenterSettingHeader createFromParcel(Parcel in) {
            return new MatchCenterSettingHeader(in);
        }

        @Override
        public MatchCenterSettingHeader[] newArray(int size) {
            return new MatchCenterSettingHeader[size];
        }
    };

    public String getText() {
        return text;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. For example, new
     * MatchCenterSettingHeader(null, true) reports MATCH_CENTER_SETTINGS_HEADER, while a header
     * built with the text "Hint" reports MATCH_CENTER_SETTINGS_INFO.
     */
    @Override
    public int getObjectType() {
        return TextUtils.isEmpty(text) ? ObjectTypes.MATCH_CENTER_SETTINGS_HEADER : ObjectTypes.MATCH_CENTER_SETTINGS_INFO;
    }
}
