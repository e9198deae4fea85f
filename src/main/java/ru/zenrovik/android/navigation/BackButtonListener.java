/*
 * Lets a screen handle the back press itself and report whether it did.
 */
package ru.zenrovik.android.navigation;

public interface BackButtonListener {
    boolean onBackPressed();
}
