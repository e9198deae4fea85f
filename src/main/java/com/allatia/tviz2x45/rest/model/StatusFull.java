/*
 * Plain model of one side's status on a card: header, image, id, order, a count flag, and user and
 * points totals. FullCard takes index 0 of its list as home and index 1 as away.
 */
package com.allatia.tviz2x45.rest.model;

public class StatusFull {

  public String header;
  public String image;
  public int id;
  private int order;
  private boolean count;

  private int user_count;
  private int points_count;

  public int getOrder() {
    return order;
  }

  public void setOrder(int order) {
    this.order = order;
  }

  public boolean isCount() {
    return count;
  }

  public void setCount(boolean count) {
    this.count = count;
  }

  public int getUser_count() {
    return user_count;
  }

  public void setUser_count(int user_count) {
    this.user_count = user_count;
  }

  public int getPoints_count() {
    return points_count;
  }

  public void setPoints_count(int points_count) {
    this.points_count = points_count;
  }
}
