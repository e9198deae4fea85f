/*
 * A Parcelable BaseObject that wraps one list of Banner objects and tags itself as
 * ObjectTypes.BANNERS through getObjectType.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Banner;
import ru.zenrovik.android.models.V2.ObjectTypes;

import java.util.ArrayList;

public class BannersShop extends BaseObject implements Parcelable {
    private ArrayList<Banner> banners;

    public BannersShop() {
    }

    protected BannersShop(Parcel in) {
        // createTypedArrayList uses Banner.CREATOR, so it can only read what writeTypedList wrote;
        // a null list written comes back null, and an empty one comes back as an empty list.
        banners = in.createTypedArrayList(Banner.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(banners);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BannersShop> CREATOR = new Creator<BannersShop>() {
        @Override
        public BannersShop createFromParcel(Parcel in) {
            return new BannersShop(in);
        }

        @Override
        public BannersShop[] newArray(int size) {
            return new BannersShop[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.BANNERS;
    }

    /**
     * Returns the held list itself, so a caller that changes it changes this object.
     */
    public ArrayList<Banner> getBanners() {
        return banners;
    }
}
