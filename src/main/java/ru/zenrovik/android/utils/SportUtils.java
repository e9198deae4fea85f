/*
 * Holds sport identifier strings. hasChooseCommand returns true only for formula1, supermatch and
 * biathlon. TextUtils.equals compares by value, and a null input matches none of them.
 */
package ru.zenrovik.android.utils;

import android.text.TextUtils;

public class SportUtils {

    public final static String ALL        = "all";
    public final static String SUPERMATCH = "supermatch";
    public final static String FOOTBALL   = "football";
    public final static String HOCKEY     = "hockey";
    public final static String BASKETBALL = "basketball";
    public final static String FORMULA    = "formula1";
    public final static String BOXING     = "boxing";
    public final static String BIATHLON   = "biathlon";

    public static boolean hasChooseCommand(String sportCmd)
    {
        return TextUtils.equals(sportCmd, FORMULA) || TextUtils.equals(sportCmd, SUPERMATCH) || TextUtils.equals(sportCmd, BIATHLON) ? true : false;
    }
}
