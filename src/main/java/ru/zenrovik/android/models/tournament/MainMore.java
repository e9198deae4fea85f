/*
 * Holds a label text and an int type for a "more" entry. It always reports the MORE object type
 * and a width type of 0.
 */
package ru.zenrovik.android.models.tournament;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class MainMore extends BaseObject implements Parcelable {

    private String text;
    private int type;

    /**
     * Leaves text null and type 0 until the setters are called.
     */
    public MainMore() {

    }

    /**
     * This type is kept apart from the object type, which stays MORE whatever value is passed
     * here.
     */
    public MainMore(String text, int type) {
        this.text = text;
        this.type = type;
    }

    @Override
    public int getObjectType() {
        return ObjectTypes.MORE;
    }

    /**
     * Returns a fixed width type of 0 for every instance, whatever text or type it holds.
     */
    @Override
    public int getWidthType() {
        return 0;
    }

    protected MainMore(Parcel in) {

    }

    public static final Creator<MainMore> CREATOR = new Creator<MainMore>() {
        @Override
        public MainMore createFromParcel(Parcel in) {
            return new MainMore(in);
        }

        @Override
        public MainMore[] newArray(int size) {
            return new MainMore[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
