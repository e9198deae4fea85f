/*
 * Represents one squad member with identity, role, physical data and two flags, and moves it
 * across a Parcel. The Parcel constructor mirrors writeToParcel field by field and stores the two
 * booleans as single bytes. Only hide can change after creation, through setHide; every other
 * field is fixed once read.
 */
package ru.zenrovik.android.models.fwc;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Image;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class Player extends BaseObject implements Parcelable {
    private String id;
    private String name;
    private int number;
    private String role;
    private String fullRole;
    private String birthday;
    private int height;
    private int weight;
    private boolean reserve;
    private boolean hide;
    private Image image;

    public Player() {
    }

    /**
     * Booleans come back true for any non-zero byte, which matches the 1 or 0 that writeToParcel
     * writes. The image is read last because it is written last.
     */
    protected Player(Parcel in) {
        id = in.readString();
        name = in.readString();
        number = in.readInt();
        role = in.readString();
        fullRole = in.readString();
        birthday = in.readString();
        height = in.readInt();
        weight = in.readInt();
        reserve = in.readByte() != 0;
        hide = in.readByte() != 0;
        image = in.readParcelable(Image.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(number);
        dest.writeString(role);
        dest.writeString(fullRole);
        dest.writeString(birthday);
        dest.writeInt(height);
        dest.writeInt(weight);
        // Each flag is stored as one byte, 1 for true and 0 for false, which the Parcel
        // constructor turns back into a boolean with != 0.
        dest.writeByte((byte) (reserve ? 1 : 0));
        dest.writeByte((byte) (hide ? 1 : 0));
        dest.writeParcelable(image, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Player> CREATOR = new Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };

    /**
     * Shares ObjectTypes.PLAYER with Players, so both classes report the same type.
     */
    @Override
    public int getObjectType() {
        return ObjectTypes.PLAYER;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getRole() {
        return role;
    }

    public String getFullRole() {
        return fullRole;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isReserve() {
        return reserve;
    }

    public boolean isHide() {
        return hide;
    }

    /**
     * This is the only mutator. Because hide is also written to the Parcel, a changed value
     * survives parceling.
     */
    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public Image getImage() {
        return image;
    }
}
