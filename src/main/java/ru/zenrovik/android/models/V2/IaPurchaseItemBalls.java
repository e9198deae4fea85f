/*
 * Holds type and action strings and a count_balls number, and reports
 * ObjectTypes.IA_PURCHASE_COINS as its object type. The only constructor is protected and reads
 * from a Parcel, so outside this package and its subclasses instances come through CREATOR;
 * setters can change each value afterwards.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

/**
 * Информация о пакетах покупки
 */

public class IaPurchaseItemBalls extends BaseObject implements Parcelable {

    private String type;
    private String action;
    private int count_balls;


    /**
     * Reads type, action, then count_balls, matching the order writeToParcel writes them; a
     * mismatch would shift every later read and give wrong values.
     */
    protected IaPurchaseItemBalls(Parcel in) {
        type = in.readString();
        action = in.readString();
        count_balls = in.readInt();
    }

    public static final Creator<IaPurchaseItemBalls> CREATOR = new Creator<IaPurchaseItemBalls>() {
        @Override
        public IaPurchaseItemBalls createFromParcel(Parcel in) {
            return new IaPurchaseItemBalls(in);
        }

        @Override
        public IaPurchaseItemBalls[] newArray(int size) {
            return new IaPurchaseItemBalls[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.IA_PURCHASE_COINS;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getCount_balls() {
        return count_balls;
    }

    public void setCount_balls(int count_balls) {
        this.count_balls = count_balls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(action);
        dest.writeInt(count_balls);
    }
}
