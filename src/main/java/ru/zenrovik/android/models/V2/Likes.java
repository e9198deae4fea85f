/*
 * Holds two read-only counts, likes and dislikes, and each defaults to 0.
 */
package ru.zenrovik.android.models.V2;

public class Likes {
    private int likes;
    private int dislikes;

    public int getLikes() {
        return likes;
    }

    public int getDislikes() {
        return dislikes;
    }
}
