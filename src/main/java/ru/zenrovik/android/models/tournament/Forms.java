/*
 * Holds two Form values: one for home, one for away.
 */
package ru.zenrovik.android.models.tournament;

public class Forms {
    private Form home;
    private Form away;

    public Form getHome() {
        return home;
    }

    public Form getAway() {
        return away;
    }
}
