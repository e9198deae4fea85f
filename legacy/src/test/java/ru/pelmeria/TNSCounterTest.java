/*
 * Exercises TNSCounter against a local HTTP server that it reaches through the tns.url system
 * property. Hits, screen views and video events are stored in the counter's SQLite file and
 * checked by counting rows per table. A packet goes out after the counter's delay; send() advances
 * the looper past that delay and returns the body the server received. The server's status decides
 * whether the counter deletes the rows or keeps them, and restartCounter() rebuilds the singleton
 * so that a new instance picks up what an old one left.
 */
package ru.pelmeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * A plain Application is used, so the counter is set up only through restartCounter().
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TNSCounterTest {

	/**
	 * Bound to port 0, so the system picks a free port and runs never clash over a fixed one.
	 */
	private HttpServer server;
	/**
	 * The server thread adds each body here and send() takes it on the test thread, so a blocking
	 * queue carries it across.
	 */
	private final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
	/**
	 * Read by the server thread on each request and changed by tests, hence volatile; 200 accepts
	 * a packet and 500 refuses it.
	 */
	private volatile int status = 200;
	private Application app;
	/**
	 * The value of tns.url before the test, put back in tearDown.
	 */
	private String previousUrl;

	@Before
	public void setUp() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every request under /api01/ has its whole body read and queued, then gets the current
		// status and no response body (length -1).
		server.createContext("/api01/", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = exchange.getRequestBody()) {
				in.transferTo(body);
			}
			received.add(body.toString(StandardCharsets.UTF_8.name()));
			exchange.sendResponseHeaders(status, -1);
			exchange.close();
		});
		server.start();
		previousUrl = System.getProperty("tns.url");
		// Points tns.url at this server before the counter is rebuilt, so the new instance sends
		// here.
		System.setProperty("tns.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api01/");
		app = RuntimeEnvironment.getApplication();
		// Each test starts with a fresh singleton bound to this application.
		restartCounter();
	}

	@After
	public void tearDown() {
		server.stop(0);
		// Clears the property if there was none before and restores it otherwise, so other tests
		// see tns.url unchanged.
		if (previousUrl == null) System.clearProperty("tns.url");
		else System.setProperty("tns.url", previousUrl);
	}

	@Test
	public void storesHitsViewsAndVideoEventsAndSendsThemAsJson() throws Exception {
		TNSCounter counter = TNSCounter.getInstance();
		counter.hit("client", "news");
		ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
		// onStart and then onStop of one activity records one screen view.
		counter.onStart(activity.get());
		counter.onStop(activity.get());
		TNSVideo video = new TNSVideo("MatchTV", "http://stream.example/live", "NST");
		video.trackEvent(TNSVideoEvent.PLAY, 0);
		video.trackEvent(TNSVideoEvent.PAUSE, 5000);
		// Before sending, the hit, the view and the two video events sit in their tables: 1, 1 and
		// 2 rows.
		assertEquals(1, rows("tns_events"));
		assertEquals(1, rows("views"));
		assertEquals(2, rows("video_events"));

		JSONObject packet = send();
		JSONObject hit = packet.getJSONArray("hits").getJSONObject(0);
		assertEquals("client", hit.getString("src"));
		assertEquals("news", hit.getString("tmsec"));
		// The view carries the activity's simple class name.
		assertEquals("Activity", packet.getJSONArray("views").getJSONObject(0).getString("name"));
		JSONObject played = packet.getJSONArray("video").getJSONObject(0);
		assertEquals("MatchTV", played.getString("contentId"));
		JSONArray events = played.getJSONArray("events");
		assertEquals("play", events.getJSONObject(0).getString("event"));
		assertEquals("pause", events.getJSONObject(1).getString("event"));
		// The pause carries the position it was tracked at, 5000 ms.
		assertEquals(5000, events.getJSONObject(1).getLong("pos"));
		// A packet answered with 200 empties all three tables.
		assertEquals(0, rows("tns_events") + rows("views") + rows("video_events"));
	}

	@Test
	public void refusedPacketStaysStoredAndIsSentAfterRestartWithItsOwnTime() throws Exception {
		status = 500;
		TNSCounter.getInstance().hit("client", "news");
		// The hit's time stamp as first sent, kept to compare with the resend.
		long firstTs = send().getJSONArray("hits").getJSONObject(0).getLong("ts");
		// After a refused send the hit is still stored.
		assertEquals(1, rows("tns_events"));

		status = 200;
		// After a 5 ms pause, a time stamp taken at resend would differ from firstTs, so equality
		// shows the stored one was kept.
		Thread.sleep(5);
		restartCounter();
		JSONObject hit = send().getJSONArray("hits").getJSONObject(0);
		assertEquals("news", hit.getString("tmsec"));
		assertEquals(firstTs, hit.getLong("ts"));
		assertEquals(0, rows("tns_events"));
	}

	@Test
	public void videoWhoseEventsCancelOutDoesNotHoldBackThePacket() throws Exception {
		TNSVideo video = new TNSVideo("MatchTV", "http://stream.example/live", "NST");
		video.trackEvent(TNSVideoEvent.PLAY, 0);
		// Play is followed by a seek at 300 ms, and the hit is recorded after both.
		video.trackEvent(TNSVideoEvent.SEEK, 300);
		TNSCounter.getInstance().hit("client", "news");

		JSONObject packet = send();
		assertEquals("news", packet.getJSONArray("hits").getJSONObject(0).getString("tmsec"));
		assertEquals(0, rows("tns_events") + rows("video_events"));
	}

	@Test
	public void seekWhilePausedReportsNoPlay() throws Exception {
		// Registers a 60 s media item with no preparation delay, so prepare() completes without
		// extra waiting.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://stream.example/vod"), new ShadowMediaPlayer.MediaInfo(60000, 0));
		TNSMediaPlayer player = new TNSMediaPlayer();
		player.setDataSource("http://stream.example/vod");
		player.prepare();
		player.start();
		player.pause();
		player.seekTo(30000);
		// Runs the shadow player's queued seek completion on the main looper before the rows are
		// counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, rows("video_events"));   // play, pause, seek

		player.start();
		player.seekTo(10000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(6, rows("video_events"));   // play, seek, and play once the seek lands
	}

	/** Lets the sender's delay pass, waits for the packet and for the sender to finish with it. */
	private JSONObject send() throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
		// Waits up to 20 s of real time, because the request arrives on the server thread outside
		// the looper.
		String body = received.poll(20, TimeUnit.SECONDS);
		assertTrue("nothing sent", body != null);
		// About 2 s of short sleeps with looper idles let the sender handle the response and
		// remove the sent rows before callers count them.
		for (int i = 0; i < 100; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return new JSONObject(body);
	}

	/**
	 * Counts a table's rows through a separate read-only connection to the counter's database
	 * file, closed after each count.
	 */
	private long rows(String table) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("tnscounter_events.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		try {
			return DatabaseUtils.queryNumEntries(db, table);
		} finally {
			db.close();
		}
	}

	/** A new process: the singleton is made again and reads what the last one left unsent. */
	private void restartCounter() throws Exception {
		// Clears the private static instance by reflection so getInstance() builds a new one,
		// which initialize(app) then binds to this application.
		Field instance = TNSCounter.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		TNSCounter.getInstance().initialize(app);
	}
}
