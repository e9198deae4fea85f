/*
 * Holds a single count; nothing in the class assigns it.
 */
package ru.zenrovik.android.models.mbonus;

public class MbComplete {
    private int count;

    public int getCount() {
        return count;
    }
}
