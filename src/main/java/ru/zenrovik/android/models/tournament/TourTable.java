/*
 * Describes one tournament table through a title, an index string, a sport, the table rows and the
 * legend settings, and reports the tour inner tables object type. Parceling writes the title,
 * index, rows and legends in that order, and the parcel constructor reads the same four fields
 * back in matching order.
 */
package ru.zenrovik.android.models.tournament;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.Sport;

public class TourTable extends BaseObject implements Parcelable {

    String title;
    String index;
    Sport sport;
    ArrayList<TourTableItem> items;

    /**
     * This field is reached through getLegend and setLegend, whose names do not match the field
     * name.
     */
    ArrayList<Legend> legend_settings;

    @Override
    public int getObjectType() {
        // TourTables reports this same object type value.
        return ObjectTypes.TOUR_INNER_TABLES;
    }

    /**
     * Reads must follow the sequence in writeToParcel exactly: two strings, then the rows as a
     * typed list, then the legends as a typed list.
     */
    protected TourTable(Parcel in) {
        title = in.readString();
        index = in.readString();
        // createTypedArrayList builds each element with its type's CREATOR, and a list that was
        // written as null comes back as null.
        items = in.createTypedArrayList(TourTableItem.CREATOR);
        legend_settings = in.createTypedArrayList(Legend.CREATOR);
    }

    public static final Creator<TourTable> CREATOR = new Creator<TourTable>() {
        @Override
        public TourTable createFromParcel(Parcel in) {
            return new TourTable(in);
        }

        @Override
        public TourTable[] newArray(int size) {
            return new TourTable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(index);
        dest.writeTypedList(items);
        dest.writeTypedList(legend_settings);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public ArrayList<TourTableItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<TourTableItem> items) {
        this.items = items;
    }

    public ArrayList<Legend> getLegend() {
        return legend_settings;
    }

    public void setLegend(ArrayList<Legend> legend_settings) {
        this.legend_settings = legend_settings;
    }

    public Sport getSport() {
        return sport;
    }

    public void setSport(Sport sport) {
        this.sport = sport;
    }
}
