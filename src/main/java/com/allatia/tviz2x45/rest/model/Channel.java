/*
 * Gson model of a TV channel whose identity may arrive as either id or channel_id; getId, equals
 * and hashCode treat the two as interchangeable. The stream string drives both the stream check
 * and the paid check.
 */
package com.allatia.tviz2x45.rest.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Channel {
  @SerializedName("source")
  public int source;
  @SerializedName("channel_id")
  public int channel_id;
  @SerializedName("id")
  public int id;

  @SerializedName("title")
  public String title;

  @SerializedName("until")
  public String until;

  public String price;

  @SerializedName("file_img")
  private String file_img;

  @SerializedName("programs")
  public ArrayList<Program> items;

  @SerializedName("quality")
  public String quality;
  @SerializedName("stream")
  private String stream;

  public String getImage() {
    return file_img;
  }

  /**
   * An empty or null stream, or "no" in any case, means there is no stream.
   */
  public boolean isHasStream() {
    return !TextUtils.isEmpty(stream) && !stream.equalsIgnoreCase("no");
  }

  /**
   * An empty stream, or "free" in any case, means not paid; so a stream of "no" gives isPaid true
   * while isHasStream is false.
   */
  public boolean isPaid() {
    return !TextUtils.isEmpty(stream) && !stream.equalsIgnoreCase("free");
  }

  public int getId() {
    return id == 0 ? channel_id : id;
  }

  /**
   * An id of 0 means unset, so channel_id stands in for it: A with id 0 and channel_id 5 equals B
   * with id 5, and both hash to 5 through getId.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Channel otherChannel = (Channel) o;
    if ((id == 0) && (otherChannel.id == 0))
      return (channel_id == otherChannel.channel_id);
    if (id == 0) return channel_id == otherChannel.id;
    if (otherChannel.id == 0) return id == otherChannel.channel_id;
    return (id == otherChannel.id);
  }

  @Override
  public int hashCode() {
    return getId();
  }

}
