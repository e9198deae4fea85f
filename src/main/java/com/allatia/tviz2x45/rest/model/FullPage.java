/*
 * Gson model of a content page: title, type, image and the list of page items, exposed through
 * getters only.
 */
package com.allatia.tviz2x45.rest.model;

import java.util.ArrayList;

public class FullPage {

  private String title;
  private PageType type;
  private String image;
  private ArrayList<PageItem> items;

  public ArrayList<PageItem> getItems() {
    return items;
  }

  public String getTitle() {
    return title;
  }

  public PageType getType() {
    return type;
  }

  public String getImage() {
    return image;
  }
}
