/*
 * Gson model of a custom status label: its text, background color and text color.
 */
package com.allatia.tviz2x45.rest.model;

import com.google.gson.annotations.SerializedName;

public class CustomStatus {
  @SerializedName("text")
  public String text;
  @SerializedName("bg_color")
  public String bgColor;
  @SerializedName("text_color")
  public String textColor;
}
