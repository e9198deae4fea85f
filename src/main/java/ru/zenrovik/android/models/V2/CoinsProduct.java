/*
 * Holds five private product fields, with no accessors or constructor declared.
 */
package ru.zenrovik.android.models.V2;

public class CoinsProduct {
    private int id;
    private String sku;
    private int coins;
    private int price;
    private String name;
}
