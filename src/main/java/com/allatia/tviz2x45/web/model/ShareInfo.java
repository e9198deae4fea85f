/*
 * Plain holder of share text, link and image, carried by TvizEvent.
 */
package com.allatia.tviz2x45.web.model;

public class ShareInfo {
    public String text;
    public String link;
    public String image;
}
