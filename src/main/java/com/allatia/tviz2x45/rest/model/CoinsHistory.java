/*
 * Gson model of a coin balance with its list of coin actions.
 */
package com.allatia.tviz2x45.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CoinsHistory {

  public int coins;

  @SerializedName("actions")
  public ArrayList<Coin> actions;

}
