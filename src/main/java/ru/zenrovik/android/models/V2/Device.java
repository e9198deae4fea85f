/*
 * Holds one signed-in device and moves it between Android components through a Parcel. The Parcel
 * constructor and writeToParcel must handle the four strings in the same order (id, model, name,
 * type), or values would land in the wrong fields. getObjectType turns the type string into a row
 * kind.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

/**
 * Signed-in device; device_type ("tablet", "tv", other = mobile) picks the row layout.
 */
public class Device extends BaseObject implements Parcelable {
    private String id;
    private String device_model;
    private String device_name;
    private String device_type;

    public Device() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a new field must be
     * added at the same position in both methods.
     */
    protected Device(Parcel in) {
        id = in.readString();
        device_model = in.readString();
        device_name = in.readString();
        device_type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(device_model);
        dest.writeString(device_name);
        dest.writeString(device_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getDevice_model() {
        return device_model;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getDevice_type() {
        return device_type;
    }

    @Override
    public int getObjectType() {
        // Calling equals on the literal means a null device_type does not throw. A null, or any
        // unknown value such as "phone", falls through to DEVICE_MOBILE.
        if ("tablet".equals(device_type)) return ObjectTypes.DEVICE_TABLET;
        if ("tv".equals(device_type)) return ObjectTypes.DEVICE_TV;
        return ObjectTypes.DEVICE_MOBILE;
    }
}
