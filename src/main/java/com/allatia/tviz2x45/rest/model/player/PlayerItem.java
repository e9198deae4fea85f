/*
 * Represents one player entry in a ranking, with its place, vote count, winner flag and nested
 * player data. Equality and hash use id only, and isSelected has no JSON annotation and starts
 * false.
 */
package com.allatia.tviz2x45.rest.model.player;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class PlayerItem {
    public int id;
    public int place;
    public PlayerEntity entity;
    public int votes;
    @SerializedName("winner")
    public boolean isWin;
    public boolean isSelected = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlayerItem that = (PlayerItem) o;

        if (id != that.id) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public static class PlayerEntity {
        public String name;
        public String image;
        public PlayerPosition position;
        public PlayerTeam team;
    }

    public static class PlayerPosition {
        public String name;
        public String abbr;
    }

    public static class PlayerTeam {
        public String image;
    }

    public static class PlaceComparator implements Comparator<PlayerItem> {
        @Override
        public int compare(PlayerItem lhs, PlayerItem rhs) {
            // Sorts ascending by place without subtracting, so it cannot overflow: places 3 and 1
            // give 1, which puts place 1 first.
            return lhs.place < rhs.place ? -1 : lhs.place == rhs.place ? 0 : 1;
        }
    }
}
