/*
 * Holds three strings, id, vendor and model, with getters only, and can cross a Parcel. Unlike
 * Device, it does not extend BaseObject, so it reports no row kind.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartTV implements Parcelable {
    private String id;
    private String vendor;
    private String model;

    public SmartTV() {
    }

    /**
     * Reads id, vendor and model in the order writeToParcel writes them. All three are strings, so
     * a swapped order would still compile and run but mix up the values.
     */
    protected SmartTV(Parcel in) {
        id = in.readString();
        vendor = in.readString();
        model = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(vendor);
        dest.writeString(model);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmartTV> CREATOR = new Creator<SmartTV>() {
        @Override
        public SmartTV createFromParcel(Parcel in) {
            return new SmartTV(in);
        }

        @Override
        public SmartTV[] newArray(int size) {
            return new SmartTV[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getVendor() {
        return vendor;
    }

    public String getModel() {
        return model;
    }
}
