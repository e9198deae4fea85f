package com.allatia.tviz2x45.rest.model;

/**
 * The round of the tournament a card's match belongs to.
 */
public class Round {
    private String name;

    public String getName() {
        return name;
    }
}
