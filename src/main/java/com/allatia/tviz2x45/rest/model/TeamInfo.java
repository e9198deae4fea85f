package com.allatia.tviz2x45.rest.model;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * One team of a card's match. The colour comes as "#RRGGBB"; a missing or unreadable one is grey.
 */
public class TeamInfo {
    private String name;
    private String image;
    private String color;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getColor() {
        if (TextUtils.isEmpty(color)) return Color.GRAY;
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.GRAY;
        }
    }
}
