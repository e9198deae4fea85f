/*
 * A Parcelable pair of name and slug, both settable, that reports ObjectTypes.CATEGORY as its
 * object type.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class CatalogItem extends BaseObject implements Parcelable {
    private String name;
    private String slug;

    public CatalogItem() {
    }

    /**
     * The order is name then slug, the same as writeToParcel; any added field must be appended to
     * both methods at the same position.
     */
    protected CatalogItem(Parcel in) {
        name = in.readString();
        slug = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(slug);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Catalog reads its list through this CREATOR, so changing the Parcel layout here also changes
     * Catalog's layout.
     */
    public static final Creator<CatalogItem> CREATOR = new Creator<CatalogItem>() {
        @Override
        public CatalogItem createFromParcel(Parcel in) {
            return new CatalogItem(in);
        }

        @Override
        public CatalogItem[] newArray(int size) {
            return new CatalogItem[size];
        }
    };

    /**
     * The tag is CATEGORY, not the CATALOG tag that Catalog uses for the whole list.
     */
    @Override
    public int getObjectType() {
        return ObjectTypes.CATEGORY;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
