/*
 * Server reply describing a linked smart TV and its subscription, on top of the common status
 * fields. Its identity is the id alone.
 */
package com.allatia.tviz2x45.rest.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class SmartTV extends ServerError {

  @SerializedName("id")
  public int id;

  @SerializedName("code")
  public String code;

  @SerializedName("device_id")
  public String deviceId;

  @SerializedName("model")
  public String model;

  @SerializedName("vendor")
  public String vendor;

  @SerializedName("subscription_package_title")
  public String subscribeTitle;
  @SerializedName("subscription_package_days")
  public int subscribeDays;
  @SerializedName("subscription_just_activated")
  public boolean isActivated = false;

  /**
   * These top-level message keys are separate from the ones inside error, which ServerError.Error
   * reads.
   */
  @SerializedName("message_developer")
  private String messageDev;

  @SerializedName("message_user")
  private String messageProd;

  /**
   * Same fallback as ServerError.Error, applied to the top-level fields: the user message unless
   * it is null or empty.
   */
  public String getMessage() {
    return TextUtils.isEmpty(messageProd) ? messageDev : messageProd;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    SmartTV smartTV = (SmartTV) o;

    if (id != smartTV.id) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return id;
  }
}
