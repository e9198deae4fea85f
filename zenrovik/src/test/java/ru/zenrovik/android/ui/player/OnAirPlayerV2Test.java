package ru.zenrovik.android.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Looper;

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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ru.zenrovik.android.R;

/**
 * The live player view on the player SDK stand-in: a stream URL goes into ExoPlayer, which asks
 * the stream server for it, and the player's play and fullscreen events come back to the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnAirPlayerV2Test {

    private HttpServer server;
    private final CountDownLatch playlistRequested = new CountDownLatch(1);
    private final List<String> calls = new ArrayList<>();

    @Before
    public void startStreamServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/live/index.m3u8", exchange -> {
            byte[] body = ("#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n"
                    + "#EXTINF:4.0,\nseg0.ts\n").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/vnd.apple.mpegurl");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            playlistRequested.countDown();
        });
        server.start();
    }

    @After
    public void stopStreamServer() {
        server.stop(0);
    }

    @Test
    public void liveStreamPlaysAndPlayerEventsReachTheApp() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();

        OnAirPlayerV2 player = new OnAirPlayerV2(activity);
        activity.setContentView(player);
        player.initPlayer(activity.getSupportFragmentManager(), activity.getClass());
        player.setPlayerCallbacks(new Recorder());
        idle();

        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/live/index.m3u8";
        player.setUrl(url, null, -1, "Channel", false);
        idle();

        // ExoPlayer loads the playlist on its own threads.
        for (int i = 0; i < 100 && playlistRequested.getCount() > 0; i++) {
            playlistRequested.await(100, TimeUnit.MILLISECONDS);
            idle();
        }
        assertEquals(0, playlistRequested.getCount());
        // Event 11 (play) arrives once, as the app's startPlay.
        assertTrue(calls.contains("startPlay"));

        // The app asks for fullscreen; the player answers through the app's fullscreen function
        // and then reports event 26, after which back asks to leave fullscreen.
        player.setFullScreen(true, false);
        idle();
        assertTrue(calls.contains("fullScreen true " + ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE));
        player.onBack();
        idle();
        assertTrue(calls.contains("fullScreen false " + ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));

        player.pause();
        player.play();
        idle();
        assertTrue(calls.contains("pause"));
        assertTrue(calls.contains("play"));

        player.onDestroy();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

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
