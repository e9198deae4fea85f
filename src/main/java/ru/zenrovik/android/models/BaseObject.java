/*
 * Common base for parcelable list items: each carries a checked flag and a width type, and every
 * subclass must report its object type.
 */
package ru.zenrovik.android.models;

import android.os.Parcelable;

public abstract class BaseObject implements Parcelable {

    public static final int PARENT = 0;
    public static final int HALF = 1;

    protected boolean checked;

    /**
     * Starts as PARENT; HALF is the other defined value.
     */
    protected int widthType = PARENT;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public abstract int getObjectType();

    public int getWidthType() {
        return widthType;
    }

    public void setWidthType(int widthType) {
        this.widthType = widthType;
    }
}
