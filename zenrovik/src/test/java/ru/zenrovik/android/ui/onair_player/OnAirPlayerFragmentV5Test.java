package ru.zenrovik.android.ui.onair_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.net.HttpURLConnection;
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
 * fragment asks the backend stand-in for the channel's stream and hands it to the player SDK, whose ExoPlayer
 * requests it from the stand-in and plays it (an audio-only stream, so no video frame renders); the first view's
 * demo timer runs once playback is ready, the play event reaches the app (it reports the video start); under the
 * video the channel's schedule and its chat show (its history, and a reply with its quote sent over the chat socket),
 * and fullscreen asked through the player hides them.
 */
@RunWith(BackendTestRunner.class)
public class OnAirPlayerFragmentV5Test {

    @Test
    public void channelFromTheChannelsTabPlaysWithItsDemoTimerScheduleAndChat() throws Exception {
        Path data = BackendTestRunner.data();
        Path check = data.resolve("api/v2/proxy/channel/_/check.json");
        Files.createDirectories(check.getParent());
        Files.writeString(check, "{\"result\": true, \"allow\": true, \"url\": \"@base@/live/1/index.m3u8\","
                + " \"demo\": 0, \"media_id\": 7}");
        Path schedule = data.resolve("api/v2/channel/_/schedule/_.json");
        Files.createDirectories(schedule.getParent());
        Files.writeString(schedule, "{\"result\": ["
                + "{\"id\": 901, \"title\": \"Morning digest\", \"dt_start\": \"@now-3h@\", \"dt_finish\": \"@now-1h@\", \"pg\": \"0+\", \"type\": 0},"
                + "{\"id\": 902, \"title\": \"Derby live\", \"dt_start\": \"@now-20m@\", \"dt_finish\": \"@now+40m@\", \"pg\": \"12+\", \"type\": 0}]}");

        MainActivity main = Screen.start(true).get();
        assertTrue(Screen.showsSoon(main.getWindow().getDecorView(), "Sport One"));
        Screen.tap(main.getWindow().getDecorView(), "Sport One");
        Screen.idle(200);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OnAirPLayerActivity.class.getName(), next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(OnAirPLayerActivity.class, next).setup().get();

        // ExoPlayer fetches the stream on its own threads; 3 s after play starts the app reports it.
        assertTrue(Screen.requestedSoon("\"media_id\":7"));
        assertTrue(Screen.requested("GET /live/1/index.m3u8"));
        assertTrue(Screen.requested("video_start"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.demoProgress).getVisibility());

        // Under the video: the channel's schedule in the pager, and the chat in its own place, not in a tab.
        View screen = activity.getWindow().getDecorView();
        assertTrue(Screen.showsSoon(screen, "Derby live"));
        assertTrue(Screen.showsSoon(activity.findViewById(R.id.chatContainer), "Welcome to the channel chat!"));
        assertFalse(Screen.shows(activity.findViewById(R.id.tabLayout), "Welcome to the channel chat!"));

        String message = "{\"result\": {\"id\": 50, \"text\": \"Goal for the Kestrels!\", \"created_at\": \"2026-12-17T09:00:00Z\","
                + " \"user\": {\"id\": 7, \"username\": \"ravenfan\"}, \"special\": false, \"deleted\": false,"
                + " \"reply_to\": {\"id\": 2, \"text\": \"Who scores first?\", \"user\": {\"id\": 8, \"username\": \"kestrelfan\"}}}}";
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("zenrovik.backend") + "/stand-in/ws/chat:1").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.getOutputStream().write(("{\"type\": \"new_message\", \"message\": " + message + "}").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, post.getResponseCode());
        assertTrue(Screen.showsSoon(screen, "Goal for the Kestrels!"));
        assertTrue(Screen.shows(screen, "Who scores first?"));
        assertTrue(Screen.shows(screen, "kestrelfan"));

        // Fullscreen asked through the player switches the screen: the tabs under the video go.
        OnAirPlayerV2 player = Screen.find(screen, OnAirPlayerV2.class);
        player.setFullScreen(true, false);
        Screen.idle(500);
        assertEquals(View.GONE, activity.findViewById(R.id.tabs).getVisibility());
    }
}
