/*
 * A Parcelable pair of label and url strings, exposed through getters only.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class Button implements Parcelable {
    private String label;
    private String url;

    public Button() {
    }

    /**
     * Reads label then url, matching writeToParcel; a null string written comes back null.
     */
    protected Button(Parcel in) {
        label = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds Button instances from a Parcel through the protected constructor, and newArray
     * gives a null-filled array of the given size.
     */
    public static final Creator<Button> CREATOR = new Creator<Button>() {
        @Override
        public Button createFromParcel(Parcel in) {
            return new Button(in);
        }

        @Override
        public Button[] newArray(int size) {
            return new Button[size];
        }
    };

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }
}
