package com.allatia.tviz2x45.rest.model;

/**
 * A kind of sport: the card's sport and the entries of the sport filter. The alias names it in
 * code ("all", "formula1", "boxing"...).
 */
public class SportCard {
    public int id;
    public String alias;
    public String name;
    public String image;
    public int order;
}
