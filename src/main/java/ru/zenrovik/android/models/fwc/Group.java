/*
 * Holds a group label, its list of GroupItem rows and an expand flag, and reports GROUP_EXPAND or
 * GROUP from getObjectType depending on that flag. setExpand changes the flag in place, so
 * toggling it changes the type the object reports on the next call.
 */
package ru.zenrovik.android.models.fwc;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

import java.util.ArrayList;

/**
 * Tournament group; an expanded group shows its table.
 */
public class Group extends BaseObject implements Parcelable {
    private String group;
    private ArrayList<GroupItem> items;
    private boolean expand;

    public Group() {
    }

    /**
     * Reads label, items and flag in write order; an items list written as null comes back as
     * null.
     */
    protected Group(Parcel in) {
        group = in.readString();
        items = in.createTypedArrayList(GroupItem.CREATOR);
        expand = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(group);
        dest.writeTypedList(items);
        // Expand state is parcelled too, so a restored group keeps its expanded or collapsed
        // state.
        dest.writeByte((byte) (expand ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    public String getGroup() {
        return group;
    }

    public ArrayList<GroupItem> getItems() {
        return items;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    @Override
    public int getObjectType() {
        return expand ? ObjectTypes.GROUP_EXPAND : ObjectTypes.GROUP;
    }
}
