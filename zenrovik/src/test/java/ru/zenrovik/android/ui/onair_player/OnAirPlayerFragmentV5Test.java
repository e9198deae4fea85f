package ru.zenrovik.android.ui.onair_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.R;
import ru.zenrovik.android.Screen;
import ru.zenrovik.android.ui.main.MainActivity;
import ru.zenrovik.android.ui.player.OnAirPlayerV2;

/**
 * A channel tapped on the channels tab after the program's start opens its live player on a phone: the player
 * fragment asks the backend stand-in for the channel's stream and hands it to the player SDK, whose ExoPlayer plays
 * it (an audio-only stream, so no video frame renders); the first view's demo timer runs once playback is ready, the
 * play event reaches the app (it reports the video start), a chat line sent over the chat socket shows, and
 * fullscreen asked through the player hides the tabs.
 */
@RunWith(BackendTestRunner.class)
public class OnAirPlayerFragmentV5Test {

    @Test
    public void channelFromTheChannelsTabPlaysWithItsDemoTimerAndChat() throws Exception {
        HttpServer stream = streamServer();
        Path check = BackendTestRunner.data().resolve("api/v2/proxy/channel/_/check.json");
        Files.createDirectories(check.getParent());
        Files.writeString(check, "{\"result\": true, \"allow\": true, \"url\": \"http://127.0.0.1:" + stream.getAddress().getPort()
                + "/live/index.m3u8\", \"demo\": 0, \"media_id\": 7}");
        try {
            MainActivity main = Screen.start(true).get();
            View channel = null;
            for (int i = 0; i < 100 && channel == null; i++) {
                Screen.idle(50);
                channel = Screen.findText(main.getWindow().getDecorView(), "Sport One");
            }
            while (!channel.isClickable()) channel = (View) channel.getParent();
            channel.performClick();
            Screen.idle(200);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(OnAirPLayerActivity.class.getName(), next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(OnAirPLayerActivity.class, next).setup().get();

            // ExoPlayer fetches the stream on its own threads; 3 s after play starts the app reports it.
            assertTrue(Screen.requestedSoon("\"media_id\":7"));
            assertTrue(Screen.requested("video_start"));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.demoProgress).getVisibility());

            post("/stand-in/ws/chat:1", "{\"type\": \"new_message\", \"message\": {\"result\": {\"id\": 50, \"text\": \"Goal for City!\","
                    + " \"created_at\": \"2026-12-17T09:00:00Z\", \"user\": {\"id\": 7, \"username\": \"ravenfan\"}, \"type\": \"message\"}}}");
            assertTrue(Screen.showsSoon(activity.getWindow().getDecorView(), "Goal for City!"));

            OnAirPlayerV2 player = Screen.find(activity.getWindow().getDecorView(), OnAirPlayerV2.class);
            player.setFullScreen(true, false);
            Screen.idle(500);
            assertEquals(View.GONE, activity.findViewById(R.id.tabs).getVisibility());
        } finally {
            stream.stop(0);
        }
    }

    /** A live HLS stream of packed AAC: one segment of ADTS frames (headers whose audio no decoder here plays). */
    private static HttpServer streamServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/live/", exchange -> {
            byte[] body;
            if (exchange.getRequestURI().getPath().endsWith(".m3u8")) {
                body = "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:4.0,\nseg0.aac\n".getBytes(StandardCharsets.UTF_8);
            } else {
                ByteArrayOutputStream frames = new ByteArrayOutputStream();
                // AAC LC, 44.1 kHz, stereo, 8 bytes a frame (7 of header, 1 of payload)
                for (int i = 0; i < 172; i++) frames.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x01, 0x1F, (byte) 0xFC, 0}, 0, 8);
                body = frames.toByteArray();
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("zenrovik.backend") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }
}
