/*
 * Plain holder for one action string, read and written through its getter and setter.
 */
package ru.zenrovik.android.models.mbonus;

public class MbGetCashBack {

    String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
