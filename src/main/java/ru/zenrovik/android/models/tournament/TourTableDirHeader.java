/*
 * Carries the header text for a tournament table section and reports the table header object type,
 * so it can be placed among other BaseObject items.
 */
package ru.zenrovik.android.models.tournament;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class TourTableDirHeader extends BaseObject implements Parcelable {


    private String text;

    /**
     * Leaves the text null until setText is called.
     */
    public TourTableDirHeader() {

    }

    /**
     * Stores the header text exactly as it is given.
     */
    public TourTableDirHeader(String text) {
        this.text = text;
    }

    @Override
    public int getObjectType() {
        return ObjectTypes.RPL_TOUR_TABLE_HEADER;
    }

    protected TourTableDirHeader(Parcel in) {

    }

    public static final Creator<TourTableDirHeader> CREATOR = new Creator<TourTableDirHeader>() {
        @Override
        public TourTableDirHeader createFromParcel(Parcel in) {
            return new TourTableDirHeader(in);
        }

        @Override
        public TourTableDirHeader[] newArray(int size) {
            return new TourTableDirHeader[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
