/*
 * Declares an empty class with no fields or methods.
 */
package ru.zenrovik.android.models.shop;

public class OrderItems {
}
