/*
 * Gson model of one ranking row on a card: rank, points and name, all strings.
 */
package com.allatia.tviz2x45.rest.model;

import com.google.gson.annotations.SerializedName;

public class CardRank {
  @SerializedName("rank")
  public String rank;
  @SerializedName("points")
  public String points;
  @SerializedName("name")
  public String name;
}
