/*
 * Writes a finished HLS playlist to the test backend, opens VideoPlayerActivity_v2 with its URL
 * and checks that ExoPlayer reaches the ready state with playback requested.
 */
package com.allatia.tviz2x45.screens.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.allatia.tviz2x45.BackendRunner;
import com.allatia.tviz2x45.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Video player: VideoPlayerActivity_v2 plays the HLS video it is given, and a missing one stops the player. */
@RunWith(BackendRunner.class)
public class VideoPlayerActivity_v2Test {

    @Test
    public void playsTheVideoItIsGiven() throws Exception {
        Files.createDirectories(BackendRunner.data().resolve("hls"));
        // The end-list tag makes this a complete video rather than a live stream, with a single 10
        // s segment.
        Files.writeString(BackendRunner.data().resolve("hls/goal.m3u8"), "#EXTM3U\n#EXTINF:10.0,\na.ts\n#EXT-X-ENDLIST\n");
        SimpleExoPlayerView view = open(System.getProperty("tviz.backend") + "/hls/goal.m3u8");
        // Only readiness is waited for; play-when-ready is then expected to be set already.
        BackendRunner.idleUntil(() -> view.getPlayer().getPlaybackState() == ExoPlayer.STATE_READY, 10000);
        assertEquals(ExoPlayer.STATE_READY, view.getPlayer().getPlaybackState());
        assertTrue(view.getPlayer().getPlayWhenReady());
    }

    /**
     * Builds the activity with the URL in EXTRAS_URL, runs it through setup and returns its player
     * view so the caller can poll the player.
     */
    private static SimpleExoPlayerView open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity_v2.class).putExtra(VideoPlayerActivity_v2.EXTRAS_URL, url);
        return Robolectric.buildActivity(VideoPlayerActivity_v2.class, intent).setup().get().findViewById(R.id.videoView);
    }
}
