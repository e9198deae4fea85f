/*
 * Models a sport with a numeric id, name, alias and image, tagged as ObjectTypes.SPORT and made
 * Parcelable; UserInfo rebuilds its favourite sports through Sport.CREATOR.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class Sport extends BaseObject implements Parcelable {
    private int id;
    private String name;
    private String alias;
    private Image image;

    public Sport() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them (int, two strings, image);
     * changing one side without the other shifts every later read.
     */
    protected Sport(Parcel in) {
        id = in.readInt();
        name = in.readString();
        alias = in.readString();
        // Uses Image's class loader so the nested Parcelable can be resolved; a null image is
        // restored as null.
        image = in.readParcelable(Image.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(alias);
        dest.writeParcelable(image, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Sport> CREATOR = new Creator<Sport>() {
        @Override
        public Sport createFromParcel(Parcel in) {
            return new Sport(in);
        }

        @Override
        public Sport[] newArray(int size) {
            return new Sport[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.SPORT;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public Image getImage() {
        return image;
    }
}
