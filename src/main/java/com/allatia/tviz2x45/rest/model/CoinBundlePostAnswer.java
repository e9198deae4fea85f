/*
 * Server reply to a coin bundle purchase: the common status fields plus coins.
 */
package com.allatia.tviz2x45.rest.model;

import com.google.gson.annotations.SerializedName;

public class CoinBundlePostAnswer extends ServerError {
  @SerializedName("coins")
  public int coins;
}
