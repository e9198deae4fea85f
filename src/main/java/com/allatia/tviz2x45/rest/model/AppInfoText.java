/*
 * Gson model of one titled text block, which AppInfo finds by its system_name.
 */
package com.allatia.tviz2x45.rest.model;

import com.google.gson.annotations.SerializedName;

public class AppInfoText {
  @SerializedName("title")
  public String title;

  @SerializedName("system_name")
  public String system_name;

  @SerializedName("content")
  public String content;
}
