/*
 * Groups the GameStatEvent list of one period under its period label; nothing in the class assigns
 * either field.
 */
package ru.zenrovik.android.models.game;

import java.util.ArrayList;

public class GameStatPeriod {
    private String period;
    private ArrayList<GameStatEvent> events;

    public String getPeriod() {
        return period;
    }

    public ArrayList<GameStatEvent> getEvents() {
        return events;
    }
}
