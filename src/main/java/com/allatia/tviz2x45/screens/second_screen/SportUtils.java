/*
 * Holds sport alias strings, plus a check that is true only for the formula1 and supermatch
 * aliases.
 */
package com.allatia.tviz2x45.screens.second_screen;

import android.text.TextUtils;

public class SportUtils {

    public static final String ALL = "all";
    public static final String HOCKEY = "hockey";
    public static final String FOOTBALL = "football";
    public static final String BOXING = "boxing";
    public static final String FORMULA = "formula1";
    public static final String SUPERMATCH = "supermatch";

    /**
     * TextUtils.equals accepts null, so a null name returns false rather than throwing.
     */
    public static boolean hasChooseComand(String sportName) {
        return TextUtils.equals(sportName, FORMULA) ||
                TextUtils.equals(sportName, SUPERMATCH);
    }
}
