/*
 * Plays a sound resource once with a new MediaPlayer that releases itself on completion. If create
 * returns null or start fails, nothing plays.
 */
package ru.zenrovik.android.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundUtils {

    public static void playSound(Context context, int resource){
        MediaPlayer mp = MediaPlayer.create(context, resource);
        if (mp != null) {
            mp.setOnCompletionListener(MediaPlayer::release);
            try {
                mp.start();
            } catch (IllegalStateException i) {
                i.printStackTrace();
            }
        }
    }

}
