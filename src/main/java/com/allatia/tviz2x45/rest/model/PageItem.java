package com.allatia.tviz2x45.rest.model;

/**
 * One entry of a page (rules, prizes); data is the HTML a prize opens with.
 */
public class PageItem {
    private String name;
    private String text;
    private String image;
    private String data;

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getData() {
        return data;
    }
}
