/*
 * A Parcelable option choice with a label, a value and a mutable selected flag.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class Choice implements Parcelable {
    private String label;
    private String value;
    private boolean selected;

    public Choice() {
    }

    protected Choice(Parcel in) {
        label = in.readString();
        value = in.readString();
        // The flag travels as a byte: any non-zero byte reads as true, and writeToParcel only ever
        // writes 1 or 0.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Choice> CREATOR = new Creator<Choice>() {
        @Override
        public Choice createFromParcel(Parcel in) {
            return new Choice(in);
        }

        @Override
        public Choice[] newArray(int size) {
            return new Choice[size];
        }
    };

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this instance; a copy that was already parcelled keeps the old flag.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
