/*
 * Gson model of a page type, carrying only its name.
 */
package com.allatia.tviz2x45.rest.model;

public class PageType {

  private String name;

  public String getName() {
    return name;
  }
}
