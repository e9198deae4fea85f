/*
 * A BaseShopUI block holding a list of image strings, tagged ObjectTypes.IMAGES.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ObjectTypes;

public class Images extends BaseShopUI {
    private ArrayList<String> images;

    public Images() {
    }

    /**
     * The base fields come first and the list comes last, the same order writeToParcel uses.
     */
    protected Images(Parcel in) {
        super(in);
        images = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(images);
    }

    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.IMAGES;
    }

    /**
     * Returns the stored list itself; it is null for an instance built with the no-argument
     * constructor, since nothing here assigns it.
     */
    public ArrayList<String> getImages() {
        return images;
    }
}
