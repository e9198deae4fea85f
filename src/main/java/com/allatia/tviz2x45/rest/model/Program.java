/*
 * Gson model of one TV program entry keyed by short JSON names. Start and finish are stored in
 * seconds and converted to milliseconds for time checks and display.
 */
package com.allatia.tviz2x45.rest.model;

import com.google.gson.annotations.SerializedName;
import com.allatia.tviz2x45.alarm.AlarmCard;
import com.allatia.tviz2x45.utils.DateUtils;

import java.util.Calendar;
import java.util.Comparator;

public class Program {
  @SerializedName("i")
  private String file_img;

  /**
   * Converts seconds to milliseconds: a dt_start of 1000 gives 1,000,000.
   */
  public long getTimeStart() {
    return dt_start * 1000;
  }

  /**
   * Shifts the alarm start back by the device zone's raw offset, then converts milliseconds to
   * seconds; with a +3 hour offset, 1,000,010,800,000 becomes 1,000,000,000. The end time is
   * copied without any conversion.
   */
  public static Program getProgramFromAlarmCard(AlarmCard alarmCard) {
    Program program = new Program();
    program.dt_start = (alarmCard.timeStart - Calendar.getInstance().getTimeZone().getRawOffset()) / 1000L;
    program.dt_finish = alarmCard.timeEnd;
    program.id = alarmCard.idCard;
    program.file_img = alarmCard.image;
    program.title = alarmCard.title;
    return program;
  }

  public long getTimeEnd() {
    return dt_finish * 1000;
  }

  @SerializedName("id")
  private long id;
  @SerializedName("ts")
  public long dt_start;
  @SerializedName("tf")
  private long dt_finish;
  @SerializedName("t")
  public String title;

  private int f;
  private int eid;

  public String info;

  private int tzOffset;

  public Program() {

  }

  public long getId() {
    return id;
  }

  /**
   * The start is inclusive and the end is exclusive, so a program ending at a given moment is no
   * longer current at that moment.
   */
  public boolean isCurrentProgram(Calendar current) {
    return (current.getTimeInMillis() >= getTimeStart()) && (current.getTimeInMillis() < getTimeEnd());
  }

  public String getImage() {
    return file_img;
  }

  public String getTime() {
    return DateUtils.getDate("HH:mm", getTimeStart());
  }

  public String getProgramTime() {
    return DateUtils.getDate("HH:mm", getTimeStart()) + " - " +DateUtils.getDate("HH:mm", getTimeEnd());
  }

  private final int MILLS_IN_3_H = 10800000;

  /**
   * Orders programs by ascending start second.
   */
  public static class TimeComparator implements Comparator<Program> {

    @Override
    public int compare(Program lhs, Program rhs) {
      return Long.valueOf(lhs.dt_start).compareTo(rhs.dt_start);
    }

  }

}
