/*
 * Gson wrapper for a channel list plus a shared image path.
 */
package com.allatia.tviz2x45.rest.model;

import java.util.ArrayList;

public class Channels {

  private String image_path;
  public ArrayList<Channel> channels;

  public String getImagePath() {
    return image_path;
  }

}
