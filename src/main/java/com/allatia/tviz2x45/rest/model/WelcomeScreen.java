package com.allatia.tviz2x45.rest.model;

/**
 * One page of the first-run welcome screens.
 */
public class WelcomeScreen {
    private String title;
    private String text;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }
}
