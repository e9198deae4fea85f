/*
 * A Parcelable BaseObject for a shop, holding name, slug and render strings plus a Banner list,
 * tagged ObjectTypes.ROTATOR. ShopsFeed holds one of these alongside a Ui.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Banner;
import ru.zenrovik.android.models.V2.ObjectTypes;

import java.util.ArrayList;

public class Shop extends BaseObject implements Parcelable {
    private String name;
    private String slug;
    private String render;
    private ArrayList<Banner> banners;

    public Shop() {
    }

    /**
     * Reads name, slug and render, then banners, in the order writeToParcel writes them.
     */
    protected Shop(Parcel in) {
        name = in.readString();
        slug = in.readString();
        render = in.readString();
        // Banner.CREATOR rebuilds each list element, so Banner's own read and write must agree or
        // the list is misread.
        banners = in.createTypedArrayList(Banner.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(slug);
        dest.writeString(render);
        dest.writeTypedList(banners);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Shop> CREATOR = new Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel in) {
            return new Shop(in);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };

    /**
     * The tag is ROTATOR, not SHOP; ShopsFeed is the class that reports SHOP.
     */
    @Override
    public int getObjectType() {
        return ObjectTypes.ROTATOR;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getRender() {
        return render;
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }
}
