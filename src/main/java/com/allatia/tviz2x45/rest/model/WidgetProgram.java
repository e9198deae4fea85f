/*
 * Models one TV program entry for a widget, filled by Gson from JSON or copied from an AlarmCard.
 * Start and finish times are kept in seconds and turned into milliseconds by the getters, which
 * the current-program check, the HH:mm labels and the comparator build on.
 */
package com.allatia.tviz2x45.rest.model;

import com.google.gson.annotations.SerializedName;
import com.allatia.tviz2x45.alarm.AlarmCard;
import com.allatia.tviz2x45.utils.DateUtils;

import java.util.Calendar;
import java.util.Comparator;

public class WidgetProgram {
    private final int MILLS_IN_3_H = 1000 * 60 * 60 * 3; // 3 HOURS
    public String info;
    @SerializedName("dt_start")
    public long dt_start;
    @SerializedName("dt_finish")
    private long dt_finish;
    @SerializedName("id")
    private long id;
    @SerializedName("file_img")
    private String file_img;
    @SerializedName("title")
    public String title;

    private int tzOffset;

    /**
     * Seconds become milliseconds: a dt_start of 1700 gives 1,700,000.
     */
    public long getTimeStart() {
        return dt_start * 1000;
    }

    public long getTimeEnd() {
        return dt_finish * 1000;
    }

    public long getId() {
        return id;
    }

    /**
     * The interval is half-open, so a calendar exactly at the finish instant does not count as
     * this program.
     */
    public boolean isCurrentProgram(Calendar c){
        return c.getTimeInMillis() >= getTimeStart() && c.getTimeInMillis() < getTimeEnd();
    }

    public String getImage() {
        return file_img;
    }

    public String getProgramTime() {
        return DateUtils.getDate("HH:mm", getTimeStart()) + " - " + DateUtils.getDate("HH:mm", getTimeEnd());
    }

    public String getTime() {
        return DateUtils.getDate("HH:mm", getTimeStart());
    }

    public static WidgetProgram getProgramFromAlarmCard(AlarmCard ac){
        WidgetProgram program = new WidgetProgram();
        // AlarmCard values are stored as they are, so getTimeStart scales them by 1000 just like
        // values read from JSON.
        program.dt_start = ac.timeStart;
        program.dt_finish = ac.timeEnd;
        program.id = ac.idCard;
        program.file_img = ac.image;
        program.title = ac.title;
        return program;
    }

    public static class TimeComparator implements Comparator<WidgetProgram> {
        @Override
        public int compare(WidgetProgram lhs, WidgetProgram rhs) {
            return Long.valueOf(lhs.dt_start).compareTo(rhs.dt_start);
        }
    }
}
