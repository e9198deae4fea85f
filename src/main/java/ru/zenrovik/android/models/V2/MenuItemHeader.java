/*
 * Holds six strings for a header entry, three row descriptors plus user_name, avatar_img and
 * description, and reports ObjectTypes.MENU_ITEM_HEADER. The only constructor is protected, so
 * outside this package and its subclasses instances come from a Parcel through CREATOR, after
 * which setters can change any field. writeToParcel and the Parcel constructor form a pair that
 * must agree on order, and any of the six values may be null because writeString and readString
 * carry null.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class MenuItemHeader extends BaseObject implements Parcelable {

    /**
     * menuItemType, rowType and rowTitle match the three values MenuItemRow and MenuItemFooter
     * carry; the remaining three belong to this class only.
     */
    private String menuItemType;
    private String rowType;
    private String rowTitle;
    private String user_name;
    private String avatar_img;
    private String description;




    /**
     * Reads six strings in a fixed order: menuItemType, rowType, rowTitle, user_name, avatar_img,
     * description. Adding or reordering one here means changing writeToParcel the same way.
     */
    protected MenuItemHeader(Parcel in) {
        menuItemType = in.readString();
        rowType = in.readString();
        rowTitle = in.readString();
        user_name = in.readString();
        avatar_img = in.readString();
        description = in.readString();
    }

    public static final Creator<MenuItemHeader> CREATOR = new Creator<MenuItemHeader>() {
        @Override
        public MenuItemHeader createFromParcel(Parcel in) {
            return new MenuItemHeader(in);
        }

        @Override
        public MenuItemHeader[] newArray(int size) {
            return new MenuItemHeader[size];
        }
    };

    @Override
    public int getObjectType() {
        return  ObjectTypes.MENU_ITEM_HEADER;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads, each string as given, null included.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(menuItemType);
        dest.writeString(rowType);
        dest.writeString(rowTitle);
        dest.writeString(user_name);
        dest.writeString(avatar_img);
        dest.writeString(description);
    }

    public String getMenuItemType() {
        return menuItemType;
    }

    public void setMenuItemType(String menuItemType) {
        this.menuItemType = menuItemType;
    }

    public String getRowType() {
        return rowType;
    }

    public void setRowType(String rowType) {
        this.rowType = rowType;
    }

    public String getRowTitle() {
        return rowTitle;
    }

    public void setRowTitle(String rowTitle) {
        this.rowTitle = rowTitle;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAvatar_img() {
        return avatar_img;
    }

    public void setAvatar_img(String avatar_img) {
        this.avatar_img = avatar_img;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
