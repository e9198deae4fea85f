/*
 * Gson model of an achievement badge, identified by id alone for equality and hashing.
 */
package com.allatia.tviz2x45.rest.model;

import com.google.gson.annotations.SerializedName;

public class Badge {

  public int id;
  public String title;
  public String image;
  public boolean shown;
  public String description;
  public int progress;
  public boolean userGot;

  public Badge() {
  }

  /**
   * Copies all eight fields, date included; AppInfo.getBadges relies on it to hand out separate
   * instances.
   */
  public Badge(Badge item) {
    id = item.id;
    title = item.title;
    shown = item.shown;
    progress = item.progress;
    description = item.description;
    image = item.image;
    userGot = item.userGot;
    date = item.date;
  }

  /**
   * Two badges with the same id are equal whatever their other fields hold.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Badge badge = (Badge) o;

    if (id != badge.id) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return id;
  }

  @SerializedName("earned_datetime")
  String date;

}
