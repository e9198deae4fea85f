/*
 * Header row model for lists of BaseObject items, carrying display text, an int type, a clickable
 * flag, an alias and a padding_first flag. Every header reports ObjectTypes.HEADER, whatever its
 * type field holds. The parcel keeps all fields except the attached object, so a header rebuilt
 * from a Parcel has a null object until setObject is called again.
 */
package ru.zenrovik.android.models.tournament;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class MainHeader extends BaseObject implements Parcelable {
    private String text;
    private int type;
    private boolean clickable;
    private String alias;
    private boolean padding_first;
    /**
     * Never written to the parcel, so it is lost on a parcel round trip.
     */
    private BaseObject object;

    public MainHeader() {
    }

    /**
     * Leaves alias null and padding_first false.
     */
    public MainHeader(String text, int type, boolean clickable) {
        this.text = text;
        this.type = type;
        this.clickable = clickable;
    }

    public MainHeader(String text, int type, boolean clickable, String alias, boolean padding_first) {
        this.text = text;
        this.type = type;
        this.clickable = clickable;
        this.alias = alias;
        this.padding_first = padding_first;
    }

    /**
     * Field order and the one-byte booleans must match writeToParcel exactly. Any nonzero byte
     * reads back as true.
     */
    protected MainHeader(Parcel in) {
        text = in.readString();
        type = in.readInt();
        clickable = in.readByte() != 0;
        alias = in.readString();
        padding_first = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(type);
        // Booleans go out as 1 or 0 because the constructor reads them back with readByte.
        dest.writeByte((byte) (clickable ? 1 : 0));
        dest.writeString(alias);
        dest.writeByte((byte) (padding_first ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MainHeader> CREATOR = new Creator<MainHeader>() {
        @Override
        public MainHeader createFromParcel(Parcel in) {
            return new MainHeader(in);
        }

        @Override
        public MainHeader[] newArray(int size) {
            return new MainHeader[size];
        }
    };

    /**
     * Constant for every header, so the type field does not change which layout the list uses.
     */
    @Override
    public int getObjectType() {
        return ObjectTypes.HEADER;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public boolean isClickable() {
        return clickable;
    }

    public String getAlias() {
        return alias;
    }

    public boolean isPadding_first() {
        return padding_first;
    }

    public BaseObject getObject() {
        return object;
    }

    public void setObject(BaseObject object) {
        this.object = object;
    }
}
