package com.allatia.tviz2x45.screens.profile.balance;

/**
 * One event of a balance group: what the points were given for, and how many.
 */
public class BalancePointItem {
    private String title;
    private int points;

    public String getTitle() {
        return title;
    }

    public int getPoints() {
        return points;
    }
}
