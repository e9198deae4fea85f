/*
 * Plays a sound resource once and releases the player when playback completes.
 */
package com.allatia.tviz2x45.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundUtils {

    public static void playSound(Context context, int sourceId) {
        // create returns null when the resource cannot be prepared, and then nothing plays.
        final MediaPlayer mp = MediaPlayer.create(context, sourceId);
        if (mp != null) {
            mp.setOnCompletionListener(MediaPlayer::release);

            try {
                mp.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

}
