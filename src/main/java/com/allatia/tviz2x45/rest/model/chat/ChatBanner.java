/*
 * Describes a chat banner read from JSON, with a parsed color, a shown time that marks it as
 * already seen, and a local shown flag that show() sets. Banners are equal by id only.
 */
package com.allatia.tviz2x45.rest.model.chat;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.allatia.tviz2x45.utils.DateUtils;

import java.util.TimeZone;

public class ChatBanner {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("color")
    private String colorText;
    @SerializedName("link_text")
    public String linkText;
    @SerializedName("link")
    public String link;
    public String image;
    public String text;
    public String avatar;
    @SerializedName("time")
    public String shownTime = null;
    public String updated;
    private boolean isShown = false;

    /**
     * Color.parseColor throws IllegalArgumentException when colorText is not a color it
     * recognizes.
     */
    public int getColor() {
        return Color.parseColor(colorText);
    }

    public boolean isNew() {
        return TextUtils.isEmpty(shownTime);
    }

    /**
     * Returns -1 for a banner with no time; for a 24-character time string it adds the default
     * zone's raw offset, for example 10,800,000 ms at UTC+3.
     */
    public long getDate() {
        if (isNew()) return -1;
        long mills = DateUtils.getRightSatelliteMills(shownTime);
        mills += shownTime.length() == 24 ? TimeZone.getDefault().getRawOffset() : 0;
        return mills;
    }

    public boolean isShown() {
        return isShown;
    }

    public void show() {
        isShown = true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatBanner that = (ChatBanner) o;

        if (id != that.id) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
