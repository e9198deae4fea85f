/*
 * Device entry whose object type comes from device_type; its other fields have no accessors here.
 * It parcels as nothing, because writeToParcel writes no data and the Parcel constructor reads
 * none.
 */
package ru.zenrovik.android.models.device;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class Device extends BaseObject implements Parcelable{

    String id;
    String os;
    String app_version;
    String device_name;
    String device_type;


    @Override
    public int getObjectType() {
        // A null device_type skips the switch and yields the literal 101. Otherwise matching is
        // exact and case-sensitive: "tablet" gives DEVICE_TABLET, "tv" gives DEVICE_TV, and
        // "Tablet" or "phone" reach the mobile return.
        if(device_type!=null){
            switch (device_type){
                case "tablet":
                    return ObjectTypes.DEVICE_TABLET;

                case "tv":
                    return ObjectTypes.DEVICE_TV;

            }
            return ObjectTypes.DEVICE_MOBILE;
        }
        return 101;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected Device(Parcel in) {
    }

    public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel source) {
            return new Device(source);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };
}
