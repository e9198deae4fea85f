/*
 * Gson model of a purchasable subscription package with its channels, store sku, price and coin
 * cost.
 */
package com.allatia.tviz2x45.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Comparator;

public class SubscribeItem {

  @SerializedName("id")
  public int id;

  @SerializedName("channels")
  public ArrayList<Channel> channels;
  @SerializedName("name")
  public String name;

  @SerializedName("sku")
  public String sku;
  @SerializedName("price")
  public String price;
  @SerializedName("coins")
  public int coins;

  /**
   * Puts single-channel packages before multi-channel ones and treats every other pair as equal,
   * so a stable sort keeps the server order within each group. Both items need a non-null channels
   * list.
   */
  public static class SubscribeChannelsComparator implements Comparator<SubscribeItem> {

    @Override
    public int compare(SubscribeItem lhs, SubscribeItem rhs) {
      if (lhs.channels.size() == 1) {
        if (rhs.channels.size() != 1) {
          return -1;
        }
      } else if (rhs.channels.size() == 1)
        return 1;

      return 0;
    }
  }

}
