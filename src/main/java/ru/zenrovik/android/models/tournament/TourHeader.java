/*
 * Header row for a tournament table that wraps one Sport. It reports ObjectTypes.RPL_TOUR_HEADER
 * whichever sport it holds.
 */
package ru.zenrovik.android.models.tournament;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.Sport;

public class TourHeader extends BaseObject implements Parcelable {
    private Sport sport;

    public TourHeader() {
    }

    public TourHeader(Sport sport) {
        this.sport = sport;
    }

    protected TourHeader(Parcel in) {
        // Sport's class loader is needed to rebuild the nested Parcelable. A sport written as null
        // reads back as null.
        sport = in.readParcelable(Sport.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags pass on to the nested Sport when it is written.
        dest.writeParcelable(sport, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TourHeader> CREATOR = new Creator<TourHeader>() {
        @Override
        public TourHeader createFromParcel(Parcel in) {
            return new TourHeader(in);
        }

        @Override
        public TourHeader[] newArray(int size) {
            return new TourHeader[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.RPL_TOUR_HEADER;
    }

    public Sport getSport() {
        return sport;
    }
}
