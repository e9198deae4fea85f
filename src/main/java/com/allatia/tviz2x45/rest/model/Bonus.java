/*
 * Gson model of a bonus offer; the status string is exposed as three boolean checks, and initTimes
 * turns the two second counts into an absolute date.
 */
package com.allatia.tviz2x45.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

public class Bonus {

  public static final String TIME_PATTERN = "[TIME]";

  @SerializedName("id")
  public int id;

  public Date avalableDate;

  @SerializedName("title2")
  public String description;

  @SerializedName("number")
  public int number;

  @SerializedName("value")
  public int value;

  @SerializedName("title")
  public String title;

  @SerializedName("type")
  public String type;

  @SerializedName("status")
  private String statusName;

  @SerializedName("status_text")
  public String status;

  @SerializedName("available_since_in_seconds")
  private int availableSinceSeconds;

  @SerializedName("available_until")
  public String availableUntil;

  @SerializedName("available_until_in_seconds")
  private int availableUntilSeconds;

  @SerializedName("available_since")
  public String availableSince;


  /**
   * Comparing from the constant side keeps these checks false, rather than throwing, when status
   * is missing.
   */
  public boolean isAvailable() {
    return "available".equals(statusName);
  }

  public boolean isReceived() {
    return "received".equals(statusName);
  }

  public boolean isNext() {
    return "next".equals(statusName);
  }

  /**
   * Adds both second counts to the current time: with since 60 and until 3600, avalableDate lands
   * 3660 seconds from now. avalableDate reflects the moment this method runs, not the moment the
   * bonus was parsed.
   */
  public void initTimes() {
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.SECOND, availableSinceSeconds + availableUntilSeconds);
    avalableDate = new Date(calendar.getTimeInMillis());
  }


}
