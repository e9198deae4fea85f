/*
 * Parcelable model of one bonus day: number, description, status and a seconds value are parcelled
 * in that order, and setStatus lets callers move a day to another status, which changes what
 * getObjectType returns.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

/**
 * Daily bonus day; its status ("available", "accepted", "next", anything else = not yet open)
 * picks the row layout.
 */
public class DailyBonus extends BaseObject implements Parcelable {
    private int number;
    private String description;
    private String status;
    private long available_since_in_seconds;

    public DailyBonus() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them; the seconds value goes through
     * readLong and writeLong at full 64-bit width.
     */
    protected DailyBonus(Parcel in) {
        number = in.readInt();
        description = in.readString();
        status = in.readString();
        available_since_in_seconds = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(number);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeLong(available_since_in_seconds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DailyBonus> CREATOR = new Creator<DailyBonus>() {
        @Override
        public DailyBonus createFromParcel(Parcel in) {
            return new DailyBonus(in);
        }

        @Override
        public DailyBonus[] newArray(int size) {
            return new DailyBonus[size];
        }
    };

    public int getNumber() {
        return number;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Changing the status changes the row type reported by getObjectType on its next call.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public long getAvailable_since_in_seconds() {
        return available_since_in_seconds;
    }

    @Override
    public int getObjectType() {
        // Each literal is compared first, so a null status matches none of the three and yields
        // DAILY_BONUS_DISABLE; equals is case-sensitive, so "Available" also falls through to
        // DAILY_BONUS_DISABLE.
        if ("available".equals(status)) return ObjectTypes.DAILY_BONUS;
        if ("accepted".equals(status)) return ObjectTypes.DAILY_BONUS_ACCEPTED;
        if ("next".equals(status)) return ObjectTypes.DAILY_BONUS_NEXT;
        return ObjectTypes.DAILY_BONUS_DISABLE;
    }
}
