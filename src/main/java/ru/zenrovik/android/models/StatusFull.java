/*
 * Plain holder for one side's status on a card; FullCard treats the first list entry as home and
 * the second as away.
 */
package ru.zenrovik.android.models;

public class StatusFull {
    private int order;
    /**
     * A boolean flag read by isCount, separate from the numeric user_count and points_count
     * tallies.
     */
    private boolean count;
    private int user_count;
    private int points_count;
    public String header;
    public String image;
    public int id;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isCount() {
        return count;
    }

    public void setCount(boolean count) {
        this.count = count;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public int getPoints_count() {
        return points_count;
    }

    public void setPoints_count(int points_count) {
        this.points_count = points_count;
    }
}
