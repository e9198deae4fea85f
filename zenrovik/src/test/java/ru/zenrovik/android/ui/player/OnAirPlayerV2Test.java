/*
 * Checks the paywall rule of the live player view without any app backend: a local HttpServer on a
 * free port serves one HLS playlist and counts down a latch when that playlist is requested.
 * openPlayer puts the view in a bare AppCompatActivity, starts its player fragment and registers a
 * Recorder that adds each callback's name to calls. The test gives a demo length of 2, then checks
 * that the purchase button shows, that the playlist is never fetched and that a click reaches
 * purchase. The main looper runs only when idle() or idleFor is called, so the view's posted work
 * happens at those points.
 */
package ru.zenrovik.android.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ru.zenrovik.android.R;

/**
 * The live player view's paywall rule on the player SDK stand-in (the stream path itself runs in
 * OnAirPlayerFragmentV5Test).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnAirPlayerV2Test {

    private HttpServer server;
    /**
     * Counts a single request, so await returns true as soon as the first playlist request has
     * been answered.
     */
    private final CountDownLatch playlistRequested = new CountDownLatch(1);
    /**
     * Filled by Recorder on the main thread, in the order the callbacks arrive.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void startStreamServer() throws Exception {
        // Port 0 lets the system pick a free port; the URL is built later from
        // server.getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/live/index.m3u8", exchange -> {
            // A minimal live playlist with one 4-second segment; nothing serves seg0.ts, and only
            // the playlist request is counted.
            byte[] body = ("#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n"
                    + "#EXTINF:4.0,\nseg0.ts\n").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/vnd.apple.mpegurl");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // Counted after the response is closed, so a true await means the player asked for the
            // playlist and got its whole answer.
            playlistRequested.countDown();
        });
        server.start();
    }

    @After
    public void stopStreamServer() {
        // Stops at once so the next test can open a fresh server.
        server.stop(0);
    }

    @Test
    public void demoTooShortShowsPaywallWithoutLoadingTheStream() throws Exception {
        OnAirPlayerV2 player = openPlayer();

        // A demo of 2 seconds or less gets no preview: the purchase button shows and nothing plays.
        player.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/live/index.m3u8", null, 2, "Channel", false);
        // Moves the main looper's clock 200 ms ahead, so delayed view work inside that window runs
        // before the button is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View purchase = player.findViewById(R.id.btnPurchase);
        assertEquals(View.VISIBLE, purchase.getVisibility());
        // Waits 500 ms of real time on the server thread; false means no playlist request came in
        // that time, so the player loaded nothing.
        assertFalse(playlistRequested.await(500, TimeUnit.MILLISECONDS));

        purchase.performClick();
        assertTrue(calls.contains("purchase"));
        // Releasing the player and then running the looper clears its posted work before the
        // activity goes away.
        player.onDestroy();
        idle();
    }

    /** The player view in an activity, with its player fragment added and callbacks recorded. */
    private OnAirPlayerV2 openPlayer() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // The theme is set before setup, so the activity is created with an AppCompat theme, which
        // AppCompat views require.
        activity.setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();

        OnAirPlayerV2 player = new OnAirPlayerV2(activity);
        activity.setContentView(player);
        // Gives the view the activity's fragment manager, where its player fragment is added; the
        // idle() below lets that transaction run.
        player.initPlayer(activity.getSupportFragmentManager(), activity.getClass());
        player.setPlayerCallbacks(new Recorder());
        idle();
        return player;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stores each callback as its name; fullScreen also stores its arguments, for example
     * "fullScreen true null" when the Integer is null.
     */
    private class Recorder implements OnAirPlayerV2.PlayerCallbacks {
        @Override
        public void purchase() {
            calls.add("purchase");
        }

        @Override
        public void startPlay() {
            calls.add("startPlay");
        }

        @Override
        public void play() {
            calls.add("play");
        }

        @Override
        public void pause() {
            calls.add("pause");
        }

        @Override
        public void quality() {
            calls.add("quality");
        }

        @Override
        public void fullScreen(boolean isFullScreen, Integer integer) {
            calls.add("fullScreen " + isFullScreen + " " + integer);
        }

        @Override
        public void pip() {
            calls.add("pip");
        }
    }
}
