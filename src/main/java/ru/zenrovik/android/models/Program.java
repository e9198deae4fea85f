/*
 * Models one scheduled program whose start and finish are stored as epoch seconds and exposed in
 * milliseconds for range checks and HH:mm formatting. Instances come from Gson using the short
 * keys ts, tf, i and t, from a Parcel, or from an AlarmCard via getProgramFromAlarmCard.
 * TimeComparator orders them by start.
 */
package ru.zenrovik.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Comparator;

import ru.zenrovik.android.alarm.AlarmCard;
import ru.zenrovik.android.utils.DateUtilsEx;

public class Program extends BaseObject implements Parcelable {

    public static class TimeComparator implements Comparator<Program> {

        @Override
        public int compare(Program lhs, Program rhs) {
            // Long.compareTo sorts by start in ascending order without subtracting, so large
            // second values cannot overflow an int result.
            return Long.valueOf(lhs.dt_start).compareTo(rhs.dt_start);
        }
    }

    /**
     * Start in epoch seconds from key ts; getTimeStart multiplies by 1000 to get milliseconds.
     */
    @SerializedName("ts")
    public long dt_start;
    @SerializedName("id")
    private long id;
    /**
     * Finish in epoch seconds from key tf, converted the same way by getTimeEnd.
     */
    @SerializedName("tf")
    private long dt_finish;
    @SerializedName("i")
    private String file_img;
    @SerializedName("t")
    public String title;
    public String info;
    private int f;
    private int eid;
    private int price;
    private int tzOffset;

    private final int MILLS_IN_3_H = 3 * 60 * 60 * 1000;

    public Program() {}

    /**
     * Fields are read in the exact order writeToParcel writes them, starting with tzOffset.
     */
    protected Program(Parcel in) {
        tzOffset = in.readInt();
        id = in.readLong();
        dt_start = in.readLong();
        dt_finish = in.readLong();
        file_img = in.readString();
        title = in.readString();
        info = in.readString();
        f = in.readInt();
        eid = in.readInt();
        price = in.readInt();
    }

    public long getTimeStart() {
        return dt_start * 1000;
    }

    public static Program getProgramFromAlarmCard(AlarmCard card) {
        Program program = new Program();
        // Removes the default zone's raw offset from the card's millisecond start, then converts
        // to seconds: a timeStart of 20,000,000 with a 10,800,000 offset gives 9,200. timeEnd is
        // copied without that shift or division.
        program.dt_start = (card.timeStart - Calendar.getInstance().getTimeZone().getRawOffset()) / 1000;
        program.dt_finish = card.timeEnd;
        program.id = card.idCard;
        program.file_img = card.image;
        program.title = card.title;
        return program;
    }

    public long getTimeEnd() {
        return dt_finish * 1000;
    }

    public long getId() {
        return id;
    }

    /**
     * Half-open range: with dt_start 1000 and dt_finish 2000, times from 1,000,000 ms up to
     * 1,999,999 ms count, while 2,000,000 does not.
     */
    public boolean isCurrentProgram(Calendar nowCal) {
        return (nowCal.getTimeInMillis() >= getTimeStart() && nowCal.getTimeInMillis() < getTimeEnd());
    }

    public String getImage() {
        return file_img;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tzOffset);
        dest.writeLong(id);
        dest.writeLong(dt_start);
        dest.writeLong(dt_finish);
        dest.writeString(file_img);
        dest.writeString(title);
        dest.writeString(info);
        dest.writeInt(f);
        dest.writeInt(eid);
        dest.writeInt(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Program> CREATOR = new Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel in) {
            return new Program(in);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };

    @Override
    public int getObjectType() {
        return 0;
    }

    public String getTime() {
        return DateUtilsEx.getDate("HH:mm", getTimeStart());
    }

    /**
     * Joins the HH:mm start and the HH:mm finish with " - ".
     */
    public String getProgramTime() {
        return (DateUtilsEx.getDate("HH:mm", getTimeStart()) + " - " + DateUtilsEx.getDate("HH:mm", getTimeEnd()));
    }

    public void setTzOffset(int tzOffset) {
        this.tzOffset = tzOffset;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDt_start(long dt_start) {
        this.dt_start = dt_start;
    }

    public void setDt_finish(long dt_finish) {
        this.dt_finish = dt_finish;
    }

    public void setFile_img(String file_img) {
        this.file_img = file_img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setF(int f) {
        this.f = f;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
