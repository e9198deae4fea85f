/*
 * Common status and error fields of server replies; CoinBundlePostAnswer and SmartTV extend it to
 * add their own data.
 */
package com.allatia.tviz2x45.rest.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ServerError {

  @SerializedName("status")
  public String status;
  @SerializedName("status_code")
  public int statusCode;
  @SerializedName("status_text")
  public String statusText;
  @SerializedName("error")
  public Error error;

  public static class Error {
    @SerializedName("code")
    public String code;
    @SerializedName("message_developer")
    public String messageDev;
    @SerializedName("message_user")
    public String messageProd;

    /**
     * Prefers the user-facing message and falls back to the developer one when it is null or
     * empty.
     */
    public String getMessage() {
      return TextUtils.isEmpty(messageProd) ? messageDev : messageProd;
    }
  }

}
