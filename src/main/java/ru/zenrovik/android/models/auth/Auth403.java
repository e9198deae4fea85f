/*
 * Empty object that reports ObjectTypes.AUTH403 as its type and holds no fields. It parcels as
 * nothing: writeToParcel writes no data and the Parcel constructor reads none, so CREATOR always
 * rebuilds a blank instance.
 */
package ru.zenrovik.android.models.auth;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class Auth403 extends BaseObject implements Parcelable {

    public Auth403() {
    }


    @Override
    public int getObjectType() {
        return ObjectTypes.AUTH403;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected Auth403(Parcel in) {
    }

    public static final Creator<Auth403> CREATOR = new Creator<Auth403>() {
        @Override
        public Auth403 createFromParcel(Parcel source) {
            return new Auth403(source);
        }

        @Override
        public Auth403[] newArray(int size) {
            return new Auth403[size];
        }
    };
}
