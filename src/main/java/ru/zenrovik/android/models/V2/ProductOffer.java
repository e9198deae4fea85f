/*
 * Pairs one ProductSubscribe with a list of Offer objects. Both are read-only and stay null unless
 * assigned.
 */
package ru.zenrovik.android.models.V2;

import java.util.ArrayList;

public class ProductOffer {
    private ProductSubscribe product;
    private ArrayList<Offer> offers;

    public ProductSubscribe getProduct() {
        return product;
    }

    public ArrayList<Offer> getOffers() {
        return offers;
    }
}
