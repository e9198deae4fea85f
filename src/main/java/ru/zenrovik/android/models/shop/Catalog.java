/*
 * A Parcelable BaseObject holding a list of CatalogItem entries, tagged ObjectTypes.CATALOG; the
 * list is its only parcelled state.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

import java.util.ArrayList;

public class Catalog extends BaseObject implements Parcelable {
    private ArrayList<CatalogItem> catalogs;

    public Catalog() {
    }

    protected Catalog(Parcel in) {
        // Relies on CatalogItem.CREATOR, so each element must have been written by writeTypedList
        // using CatalogItem's own writeToParcel.
        catalogs = in.createTypedArrayList(CatalogItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(catalogs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Catalog> CREATOR = new Creator<Catalog>() {
        @Override
        public Catalog createFromParcel(Parcel in) {
            return new Catalog(in);
        }

        @Override
        public Catalog[] newArray(int size) {
            return new Catalog[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.CATALOG;
    }

    /**
     * Returns the live list, which is null if none was set or if a null list was parcelled.
     */
    public ArrayList<CatalogItem> getCatalogs() {
        return catalogs;
    }
}
