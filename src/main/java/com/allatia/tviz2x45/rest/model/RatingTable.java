/*
 * Gson model of a rating list together with the current user's own entry.
 */
package com.allatia.tviz2x45.rest.model;

import java.util.List;

public class RatingTable {

  private List<UserData> list;
  private UserData user_data;

  public List<UserData> getList() {
    return list;
  }

  public UserData getUser() {
    return user_data;
  }
}
