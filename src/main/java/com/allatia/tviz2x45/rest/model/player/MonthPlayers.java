/*
 * Groups one month's players by team, each Team holding its own PlayerItem list.
 */
package com.allatia.tviz2x45.rest.model.player;

import java.util.ArrayList;

public class MonthPlayers {
    public String title;
    public ArrayList<Team> items;

    public static class Team {
        public String name;
        public ArrayList<PlayerItem> items;
    }
}
