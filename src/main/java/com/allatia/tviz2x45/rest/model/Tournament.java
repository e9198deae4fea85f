package com.allatia.tviz2x45.rest.model;

/**
 * The tournament of a card's match.
 */
public class Tournament {
    private String name;

    public String getName() {
        return name;
    }
}
