/*
 * Holds a credit total and a list of Credit history entries. The total is null until set, and the
 * history starts as an empty list.
 */
package com.allatia.tviz2x45.api.user;

import java.util.ArrayList;

public class UserCredits {
    private Integer totalSum;
    private ArrayList<Credit> history = new ArrayList<>();

    public Integer getTotalSum() {
        return totalSum;
    }

    public void setTotalSum(Integer totalSum) {
        this.totalSum = totalSum;
    }

    public ArrayList<Credit> getHistory() {
        return history;
    }

    public void setHistory(ArrayList<Credit> history) {
        // Replaces the list reference directly, so passing null makes getHistory return null.
        this.history = history;
    }
}
