/*
 * Gson model of one coin history entry whose title text embeds its amount.
 */
package com.allatia.tviz2x45.rest.model;

import com.google.gson.annotations.SerializedName;

public class Coin {

  /**
   * Replaces every [COINS] token in title with the coin count as bold colored HTML followed by a
   * fixed icon character; title must be non-null.
   */
  public String getTitle() {
    StringBuilder newTitle = new StringBuilder();
    newTitle.append("<font color=\"#262850\"><b>")
        .append(coins)
        .append("</b></font> ")
        .append(Character.toChars(0xE12C));
    return title.replace(SEPARATOR, newTitle.toString());
  }

  public int coins;
  private String title;
  @SerializedName("created_at")
  public String date;

  private static final String SEPARATOR = "[COINS]";

}
