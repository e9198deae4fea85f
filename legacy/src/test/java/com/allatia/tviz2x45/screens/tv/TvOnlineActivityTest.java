/*
 * Serves a live HLS playlist for channel 7 from the test backend, opens TvOnlineActivity on that
 * channel and waits until ExoPlayer is ready and set to play. It then pauses and stops the screen
 * and lets the TNS counter's delayed send run. Finally it reads the log of what reached the
 * counter's server: play and stop events under content id MatchTV, and the screen's name.
 */
package com.allatia.tviz2x45.screens.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.allatia.tviz2x45.BackendRunner;
import com.allatia.tviz2x45.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Live TV: the channel's stream is asked for, played, and its TNS statistics reach the counter's server. */
@RunWith(BackendRunner.class)
public class TvOnlineActivityTest {

    @Test
    public void playsTheChannelStreamAndSendsItsStatistics() throws Exception {
        Path data = BackendRunner.data();
        // Base URL of the test backend, so the stream answer points back at a playlist this test
        // writes.
        String backend = System.getProperty("tviz.backend");
        Files.createDirectories(data.resolve("api/v1/tv/stream"));
        // The stream request for channel 7 answers with the playlist's URL.
        Files.writeString(data.resolve("api/v1/tv/stream/7.json"), "{\"url\": \"" + backend + "/hls/seven.m3u8\"}");
        Files.createDirectories(data.resolve("hls"));
        // With no end-list tag the playlist reads as a live stream; one 10 s segment is enough to
        // reach the ready state.
        Files.writeString(data.resolve("hls/seven.m3u8"), "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\nseg0.ts\n");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvOnlineActivity.class).putExtra(TvOnlineActivity.EXT_CHANNEL_ID, 7);
        ActivityController<TvOnlineActivity> controller = Robolectric.buildActivity(TvOnlineActivity.class, intent).setup();
        SimpleExoPlayerView view = controller.get().findViewById(R.id.videoView);
        // Both conditions must hold, because ready alone would also pass while playback is held
        // back.
        BackendRunner.idleUntil(() -> view.getPlayer().getPlaybackState() == ExoPlayer.STATE_READY && view.getPlayer().getPlayWhenReady(), 15000);
        assertEquals(ExoPlayer.STATE_READY, view.getPlayer().getPlaybackState());
        assertTrue(view.getPlayer().getPlayWhenReady());

        // Pausing and stopping the screen ends playback, which produces the stop event.
        controller.pause().stop();
        // Sixty seconds of looper time let the counter's send delay elapse, as send() in
        // TNSCounterTest does.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        Path log = data.resolve("tns.log");
        // The log appears once the counter's server has received a packet; this waits up to 15 s.
        BackendRunner.idleUntil(() -> Files.exists(log), 15000);
        String sent = Files.readString(log);
        assertTrue(sent, sent.contains("\"contentId\":\"MatchTV\"") && sent.contains("\"event\":\"play\"") && sent.contains("\"event\":\"stop\""));
        // The packet also names the screen the view was recorded for.
        assertTrue(sent, sent.contains("TvOnlineActivity"));
    }
}
