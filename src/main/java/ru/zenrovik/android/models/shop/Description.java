/*
 * A BaseShopUI block carrying a list of text strings, tagged ObjectTypes.DESCRIPTION.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ObjectTypes;

public class Description extends BaseShopUI {
    private ArrayList<String> description;

    public Description() {
    }

    /**
     * The inherited type and Ui are read before the strings, matching writeToParcel, which calls
     * super first.
     */
    protected Description(Parcel in) {
        super(in);
        // createStringArrayList returns null when a null list was written and an empty list when
        // an empty one was written.
        description = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(description);
    }

    public static final Creator<Description> CREATOR = new Creator<Description>() {
        @Override
        public Description createFromParcel(Parcel in) {
            return new Description(in);
        }

        @Override
        public Description[] newArray(int size) {
            return new Description[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.DESCRIPTION;
    }

    public ArrayList<String> getDescription() {
        return description;
    }
}
