package com.allatia.tviz2x45.rest.model;

/**
 * A user's line in a rating: place, points and, for a card, the status the user chose.
 */
public class UserData {
    public int id;
    private String name;
    private int place;
    private int points;
    private int status_id;

    public String getName() {
        return name;
    }

    public int getPlace() {
        return place;
    }

    public int getPoints() {
        return points;
    }

    public int getStatusId() {
        return status_id;
    }
}
