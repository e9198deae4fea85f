/*
 * Names and describes a players section; Gson fills items from the JSON key sums.
 */
package com.allatia.tviz2x45.rest.model.player;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlayersAbout {
    public String name;
    public String about;
    @SerializedName("sums")
    public ArrayList<MonthPlayers> items;
}
