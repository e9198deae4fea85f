/*
 * A Parcelable option group holding a name, an int selected value and a list of Choice entries.
 * Only selected can be set on the group itself.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderOptions implements Parcelable {
    private String name;
    private int selected;
    private ArrayList<Choice> choices;

    public OrderOptions() {
    }

    /**
     * Reads name, selected and choices in the order writeToParcel writes them.
     */
    protected OrderOptions(Parcel in) {
        name = in.readString();
        // selected is a plain int, separate from each Choice's own boolean flag; nothing here
        // keeps the two in step.
        selected = in.readInt();
        choices = in.createTypedArrayList(Choice.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(selected);
        dest.writeTypedList(choices);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderOptions> CREATOR = new Creator<OrderOptions>() {
        @Override
        public OrderOptions createFromParcel(Parcel in) {
            return new OrderOptions(in);
        }

        @Override
        public OrderOptions[] newArray(int size) {
            return new OrderOptions[size];
        }
    };

    public String getName() {
        return name;
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Changes only the group's int; the selected flags on the Choice entries stay as they were.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public ArrayList<Choice> getChoices() {
        return choices;
    }
}
