/*
 * Declares an empty showcase model class with no fields or methods.
 */
package com.allatia.tviz2x45.rest.model.showcase;

public class BuyItem {
}
