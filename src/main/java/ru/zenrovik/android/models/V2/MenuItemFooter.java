/*
 * Holds menuItemType, rowType and rowTitle strings and reports ObjectTypes.MENU_ITEM_FOOTER. The
 * only constructor is protected and reads from a Parcel, and there are no getters or setters, so
 * the fields take their values only from Parcel data.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class MenuItemFooter extends BaseObject implements Parcelable {

    private String menuItemType;
    private String rowType;
    private String rowTitle;

    /**
     * Reads the three strings in the order writeToParcel writes them.
     */
    protected MenuItemFooter(Parcel in) {
        menuItemType = in.readString();
        rowType = in.readString();
        rowTitle = in.readString();
    }

    public static final Creator<MenuItemFooter> CREATOR = new Creator<MenuItemFooter>() {
        @Override
        public MenuItemFooter createFromParcel(Parcel in) {
            return new MenuItemFooter(in);
        }

        @Override
        public MenuItemFooter[] newArray(int size) {
            return new MenuItemFooter[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.MENU_ITEM_FOOTER;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(menuItemType);
        dest.writeString(rowType);
        dest.writeString(rowTitle);

    }
}
