/*
 * Integer ids for alarm event kinds and settings. The MIN_ ids serve as 3, 10, 30 and 60-minute
 * lead times in AlarmController and AlarmReceiver, and each equals its lead time in milliseconds,
 * for example 600000 for ten minutes.
 */
package ru.zenrovik.android.alarm;

public class Settings {

    public final static int BEGIN_ID = 0;
    public final static int IMPORTANT_ID = 1;
    public final static int FINAL_ID = 2;
    public final static int VIDEO_ID = 3;
    public final static int MIN_3_ID = 180000;
    public final static int MIN_10_ID = 600000;
    public final static int MIN_30_ID = 1800000;
    public final static int MIN_60_ID = 3600000;

    public final static int SOUND_SETTING = -1;
    public final static int VIBRATION_SETTING = -2;
}
