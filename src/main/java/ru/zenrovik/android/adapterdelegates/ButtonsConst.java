/*
 * Integer action codes that identify which control of a row was clicked.
 */
package ru.zenrovik.android.adapterdelegates;

public class ButtonsConst {
    /**
     * Codes are distinct integers from 0 to 35, with 7 unassigned. A new action needs an unused
     * value so that existing comparisons keep matching.
     */
    public static final int ITEM = 0;
    public static final int RETRY = 1;
    public static final int HEADER = 2;
    public static final int FOOTER = 3;
    public static final int LIKE = 4;
    public static final int DISLIKE = 5;
    public static final int SHARE = 6;
    public static final int VIDEO = 8;
    public static final int NOTIFY = 9;
    public static final int IMAGE = 10;
    public static final int DELETE = 11;
    public static final int DETAIL = 12;
    public static final int GOTO = 13;
    public static final int VK = 14;
    public static final int FB = 15;
    public static final int INS = 16;
    public static final int CLOSE = 17;
    public static final int PURCHASE = 18;
    public static final int GAME = 19;
    public static final int CLUB = 20;
    public static final int BANNER = 21;
    public static final int ANSWER = 22;
    public static final int ON_AIR_RECORD = 23;
    public static final int PURCHASE_RECORD = 24;
    public static final int LIVE = 25;
    public static final int LOGIN = 26;
    public static final int EVENT = 27;
    public static final int MORE = 28;
    public static final int HOME = 29;
    public static final int AWAY = 30;
    public static final int RULES = 31;
    public static final int TOP_BANNER = 32;
    public static final int ADD = 33;
    public static final int TIKTOK = 34;
    public static final int TWIT = 35;
}
