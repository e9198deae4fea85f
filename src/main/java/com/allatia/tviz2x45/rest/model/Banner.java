/*
 * Gson model of a banner: its id, type, image and title.
 */
package com.allatia.tviz2x45.rest.model;

public class Banner {

  public int id;
  public String type;
  public String image;
  public String title;

}
