/*
 * Holds an int id, a scheduleEvent and a ppv OnAirSchedule, and always reports ObjectTypes.PPV as
 * its object type. Only id and scheduleEvent go through the parcel methods, in that order, so ppv
 * is null on an instance rebuilt from a Parcel.
 */
package ru.zenrovik.android.models.ppv;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.OnAirSchedule;

public class PurchasePPV extends BaseObject implements Parcelable {

    private int id;
    private OnAirSchedule scheduleEvent;
    /**
     * Public as well as exposed through getPpv and setPpv, so callers can also assign it directly.
     */
    public OnAirSchedule ppv;

    @Override
    public int getObjectType() {
        return ObjectTypes.PPV;
    }

    protected PurchasePPV(Parcel in) {
        id = in.readInt();
        // Must follow the id read, matching writeToParcel. It uses OnAirSchedule's class loader so
        // the nested Parcelable can be rebuilt.
        scheduleEvent = in.readParcelable(OnAirSchedule.class.getClassLoader());
    }

    public static final Parcelable.Creator<PurchasePPV> CREATOR = new Parcelable.Creator<PurchasePPV>() {
        @Override
        public PurchasePPV createFromParcel(Parcel in) {
            return new PurchasePPV(in);
        }

        @Override
        public PurchasePPV[] newArray(int size) {
            return new PurchasePPV[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public OnAirSchedule getScheduleEvent() {
        return scheduleEvent;
    }

    public void setScheduleEvent(OnAirSchedule scheduleEvent) {
        this.scheduleEvent = scheduleEvent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(scheduleEvent, flags);
    }

    public OnAirSchedule getPpv() {
        return ppv;
    }

    public void setPpv(OnAirSchedule ppv) {
        this.ppv = ppv;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
