/*
 * Holds three row strings, two flags and a notification count, and reports
 * ObjectTypes.MENU_ITEM_ROW. The only constructor is protected and reads from a Parcel through
 * CREATOR, after which setters may change each value. Each boolean travels as one byte, 1 for true
 * and 0 for false.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class MenuItemRow extends BaseObject implements Parcelable {

    private String menuItemType;
    private String rowType;
    private String rowTitle;
    /**
     * enable and visible are separate flags; since the only constructor reads from a Parcel, each
     * takes its value from that data.
     */
    private boolean enable;
    private boolean visible;


    /**
     * Stored as a plain int with no range check, so a negative count passes through the Parcel
     * unchanged.
     */
    private int notification_count;


    /**
     * Reads menuItemType, rowType, rowTitle, enable, visible, notification_count in the same
     * order writeToParcel writes them.
     */
    protected MenuItemRow(Parcel in) {
        menuItemType = in.readString();
        rowType = in.readString();
        rowTitle = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0, so a round trip keeps
        // the value.
        enable = in.readByte() != 0;
        visible = in.readByte() != 0;
        notification_count = in.readInt();
    }

    public static final Creator<MenuItemRow> CREATOR = new Creator<MenuItemRow>() {
        @Override
        public MenuItemRow createFromParcel(Parcel in) {
            return new MenuItemRow(in);
        }

        @Override
        public MenuItemRow[] newArray(int size) {
            return new MenuItemRow[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.MENU_ITEM_ROW;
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
        // Encodes each flag as one byte, true as 1 and false as 0, then the count as an int; the
        // constructor expects exactly this layout.
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeInt(notification_count);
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

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getNotification_count() {
        return notification_count;
    }

    public void setNotification_count(int notification_count) {
        this.notification_count = notification_count;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
