/*
 * A titled PlayerItem list with a named, described Type and an active flag read from the key
 * active.
 */
package com.allatia.tviz2x45.rest.model.player;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlayersVariants {
    public String title;
    public Type type;
    @SerializedName("active")
    public boolean isActive;
    public ArrayList<PlayerItem> items;

    public static class Type {
        public String name;
        public String about;
    }
}
