/*
 * Holds a title and an empty flag, parcels them in that order, and always reports
 * ObjectTypes.MATCH_CENTER_SETTINGS_TITLE. Unlike MatchCenterSettingHeader, its type does not
 * depend on the text; only the flag can change later, through setEmpty.
 */
package ru.zenrovik.android.models.match_center;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class MatchCenterSettingTitle extends BaseObject implements Parcelable {
    private String title;
    private boolean empty;

    public MatchCenterSettingTitle() {
    }

    public MatchCenterSettingTitle(String title, boolean empty) {
        this.title = title;
        this.empty = empty;
    }

    /**
     * The flag is read as true for any non-zero byte, matching the 1 or 0 that writeToParcel
     * writes after the title.
     */
    protected MatchCenterSettingTitle(Parcel in) {
        title = in.readString();
        empty = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeByte((byte) (empty ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MatchCenterSettingTitle> CREATOR = new Creator<MatchCenterSettingTitle>() {
        @Override
        public MatchCenterSettingTitle createFromParcel(Parcel in) {
            return new MatchCenterSettingTitle(in);
        }

        @Override
        public MatchCenterSettingTitle[] newArray(int size) {
            return new MatchCenterSettingTitle[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.MATCH_CENTER_SETTINGS_TITLE;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * Changes only the flag; a later writeToParcel carries the new value.
     */
    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
