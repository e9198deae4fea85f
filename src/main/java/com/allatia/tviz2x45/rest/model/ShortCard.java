package com.allatia.tviz2x45.rest.model;

/**
 * A card as listed in the app's init answer (AppInfo.cards).
 */
public class ShortCard {
}
