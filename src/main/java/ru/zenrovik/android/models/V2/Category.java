/*
 * Parcelable category with a string id and name, shown in lists as ObjectTypes.CATEGORY; the
 * three-argument constructor also sets the inherited checked field.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class Category extends BaseObject implements Parcelable {
    private String id;
    private String name;

    public Category() {
    }

    /**
     * Used to build categories in code; id and name are stored as given, without any check for
     * null.
     */
    public Category(String id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }

    /**
     * Only id and name cross a Parcel, read in the order writeToParcel writes them.
     */
    protected Category(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.CATEGORY;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
