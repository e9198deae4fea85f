/*
 * Holds separate home and away player lists; the class never assigns them, so either may be null.
 */
package ru.zenrovik.android.models.fwc;

import java.util.ArrayList;

public class MatchPlayers {
    private ArrayList<Player> home;
    private ArrayList<Player> away;

    public ArrayList<Player> getHome() {
        return home;
    }

    public ArrayList<Player> getAway() {
        return away;
    }
}
