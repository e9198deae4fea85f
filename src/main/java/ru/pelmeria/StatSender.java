/*
 * Queues stats in memory and on disk, then uploads them in batches as one JSON packet after a
 * delay. Each enqueued stat is saved to the database first. One delayed runnable on the main
 * looper takes the whole queue, and a background task builds the packet and posts it over HTTP. On
 * success the sent rows are deleted. On failure the stats are queued again without saving, and the
 * delay doubles up to 32 times the base. The packetScheduled flag keeps at most one send pending.
 */
package ru.pelmeria;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.DataOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

class StatSender {

	/**
	 * Base delay of one minute, multiplied by backoffMultiplier (1 to 32), so the wait ranges from
	 * 1 to 32 minutes.
	 */
	private static int DELAY_MS = 60 * 1000;
	private static String TNS_URL = "http://mdata.tns-counter.ru/api01/";
	/**
	 * Runs sendPacket on the main thread, so the AsyncTask is also started from there.
	 */
	private static Handler mainThreadHandler = new Handler(Looper.getMainLooper());

	private Database database;
	/**
	 * True from posting sendPacket until it runs; read and written under this object's lock.
	 */
	private boolean packetScheduled = false;
	private Runnable sendPacket = new Runnable() {
		@Override
		public void run() {
			synchronized (StatSender.this) {
				// The flag is cleared before sending, so the offline path and the failure path can
				// schedule a new send.
				packetScheduled = false;
				sendEnqueuedStats();
			}
		}
	};
	private List<Stat> stats = new LinkedList<Stat>();
	private boolean isDryRun = false;
	/**
	 * Starts at 1, doubles on each failed send, is capped at 32 and resets to 1 on success.
	 */
	private int backoffMultiplier = 1;

	StatSender(Context context) {
		database = new Database(context, "tnscounter_events.db");
		// Stats left from an earlier run are queued directly, without saving, because their rows
		// already exist.
		stats = new LinkedList<Stat>(database.getItems());
		if (stats.size() > 0) {
			TNSLog.d("Found " + stats.size() + " unsent events");
			packetScheduled = true;
			mainThreadHandler.postDelayed(sendPacket, DELAY_MS);
		} else {
			TNSLog.d("No unsent events.");
		}
	}

	synchronized void enqueueStat(Stat stat) {
		enqueueStat(stat, true);
	}

	/**
	 * save is false only for stats that already have rows: those loaded at startup and those
	 * queued again after a failed send.
	 */
	private synchronized void enqueueStat(Stat stat, boolean save) {
		if (save) {
			stat.saveToDatabase(database.getWritableDatabase());
		}
		stats.add(stat);
		schedulePacket();
	}

	private synchronized void schedulePacket() {
		if (packetScheduled == false) {
			packetScheduled = true;
			// Example: after three failed sends the multiplier has gone 1, 2, 4, 8, so the next
			// attempt waits 8 minutes.
			mainThreadHandler.postDelayed(sendPacket, DELAY_MS * backoffMultiplier);
		}
	}

	private boolean isNetworkConnected() {
		// Starts as connected, so a missing permission leads to a send attempt rather than endless
		// waiting.
		boolean connected = true;
		try {
			ConnectivityManager cm = (ConnectivityManager) TNSCounter.getInstance().getContext().
					getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = cm.getActiveNetworkInfo();
			connected = ni != null;
		} catch (SecurityException e) {
			TNSLog.i("ACCESS_NETWORK_STATE permission is not set. Cannot check internet connectivity.");
		}
		return connected;
	}

	private synchronized void sendEnqueuedStats() {
		// While offline the queue is left in place and the check repeats after the current backoff
		// delay.
		if (!isNetworkConnected()) {
			schedulePacket();
			return;
		}

		// Swapping in a fresh list lets new stats collect while this batch is in flight; the batch
		// is merged back only if the send fails.
		final List<Stat> statsToSend = stats;
		stats = new LinkedList<Stat>();

		AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				// Dry run skips only the request. Returning true still deletes the batch's rows
				// and resets the backoff.
				if (isDryRun) {
					return true;
				} else {
					try {
						String deviceId = UDID.id();
						String app = TNSCounter.getInstance().getContext().getPackageName();
						JSONObject json = new JSONObject();
						json.put("udid", deviceId);
						json.put("app", app);
						json.put("ts", new Date().getTime());

						{ // hits
							JSONArray hits = new JSONArray();
							for (Stat stat : statsToSend) {
								// Only Event stats go into "hits", and the key is left out when
								// the batch has none.
								if (stat instanceof Event) {
									hits.put(stat.toJSON());
								}
							}
							if (hits.length() > 0) {
								json.put("hits", hits);
							}
						}

						{ // views
							JSONArray views = new JSONArray();
							for (Stat stat : statsToSend) {
								if (stat instanceof View) {
									views.put(stat.toJSON());
								}
							}
							if (views.length() > 0) {
								json.put("views", views);
							}
						}

						{ // video
							// Groups video events by video id. A TreeMap visits the groups in id
							// order.
							Map<String, List<VideoStat>> videoStats = new TreeMap<String, List<VideoStat>>();
							for (Stat stat : statsToSend) {
								if (stat instanceof VideoStat) {
									VideoStat videoStat = (VideoStat) stat;
									List<VideoStat> statsForVideo = videoStats.get(videoStat.getVideoId());
									if (statsForVideo == null) {
										statsForVideo = new LinkedList<VideoStat>();
										videoStats.put(videoStat.getVideoId(), statsForVideo);
									}
									statsForVideo.add(videoStat);
								}
							}

							if (videoStats.size() > 0) {
								JSONArray videos = new JSONArray();
								for (List<VideoStat> statsForVideo : videoStats.values()) {
									// process video stats for each videoId group

									// sort events by timestamp
									Collections.sort(statsForVideo, new Comparator<VideoStat>() {
										@Override
										public int compare(VideoStat lhs, VideoStat rhs) {
											// Sorts each group by ascending timestamp; equal
											// timestamps keep their earlier order.
											return lhs.getTimestamp() > rhs.getTimestamp() ? 1 : lhs.getTimestamp() < rhs.getTimestamp() ? -1 : 0;
										}
									});

									// remove duplicate subsequent events, like play, play, seek, pause, pause
									for (int i = 1; i < statsForVideo.size(); i++) {
										// After a removal, i-- keeps the loop on the element that
										// shifted into slot i, so the same pair position is
										// checked again.
										VideoStat previous = statsForVideo.get(i - 1);
										VideoStat current = statsForVideo.get(i);

										// The later event is dropped when both have the same type
										// and position. A play followed by a seek less than 1000
										// apart in timestamp, or less than 1000 apart in position,
										// is dropped as a pair.
										if (previous.getType() == current.getType() && previous.getPosition() == current.getPosition()) {
										// remove dupes
											statsForVideo.remove(i--);
										} else if (previous.getType() == TNSVideoEvent.PLAY && current.getType() == TNSVideoEvent.SEEK &&
												(current.getTimestamp() - previous.getTimestamp() < 1000 || Math.abs(current.getPosition() - previous.getPosition()) < 1000)) {
										// play followed closely by seek: drop both
											statsForVideo.remove(i--);
											// The first removal took the seek at i. After i-- this
											// removes the play before it.
											statsForVideo.remove(i--);
											// Example: removing indexes 1 and 0 leaves i at -1.
											// The clamp makes i++ give 1, so the next pass
											// compares the new indexes 0 and 1 instead of reading
											// index -1.
											i = Math.max(0, i);
										} else if (previous.getType() == TNSVideoEvent.SEEK && current.getType() == TNSVideoEvent.SEEK) {
										// two seek events: keep the first one
											statsForVideo.remove(i--);
										} else if (previous.getType() == TNSVideoEvent.PLAY && current.getType() == TNSVideoEvent.PLAY) {
										// two play events: keep the last one
											statsForVideo.remove(i - 1);
											// Example: at i = 3 the play at index 2 is removed and
											// the kept play shifts to 2. i becomes 1, and after
											// i++ the loop compares indexes 1 and 2, checking the
											// kept play against its new predecessor.
											i = Math.max(0, i - 2);
										}
									}

									// A group can end up empty, for example when its only events
									// were one play and one close seek. It is then left out,
									// although "video" is still added below.
									if (statsForVideo.isEmpty()) continue;
									{ // save this video stats
										// The video's own fields come from its latest event after
										// sorting.
										JSONObject video = statsForVideo.get(statsForVideo.size() - 1).getVideoJSON();
										JSONArray events = new JSONArray();
										for (VideoStat stat : statsForVideo) {
											events.put(stat.toJSON());
										}
										video.put("events", events);
										videos.put(video);
									}
								}
								json.put("video", videos);
							}
						}

						// send the packet

						String jsonStr = json.toString();
						// The tns.url system property can replace the endpoint. The device id and
						// the current time are also put in the query string.
						URL url = new URL(System.getProperty("tns.url", TNS_URL) + "?udid=" + deviceId + "&ts=" + new Date().getTime());
						HttpURLConnection connection = (HttpURLConnection) url.openConnection();
						try {
						connection.setConnectTimeout(15000);
						connection.setReadTimeout(15000);
						connection.setRequestProperty("User-Agent", "tns-android-sdk/" + TNSCounter.getInstance().getVersion());
						connection.setRequestProperty("Content-Type", "application/json");
						connection.setUseCaches(false);
						connection.setDoInput(true);
						connection.setDoOutput(true);

						// The body is the packet's JSON text, encoded as UTF-8.
						OutputStream ostream = new DataOutputStream(connection.getOutputStream());
						try {
							ostream.write(jsonStr.getBytes("UTF-8"));
						} finally {
							ostream.close();
						}

						// Only HTTP 200 counts as success. Any other code, or any exception above,
						// makes the batch retry.
						int responseCode = connection.getResponseCode();
						if (responseCode == HttpURLConnection.HTTP_OK) {
							TNSLog.logLongText("Successfully sent tns package " + jsonStr);
							return true;
						} else {
							TNSLog.w("Failed to sent tns package " + jsonStr + ". Response code: " + responseCode);
							return false;
						}
						} finally {
							connection.disconnect();
						}
					} catch (Exception e) {
						TNSLog.w("Failed to send tns package", e);
						return false;
					}
				}
			}

			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);

				// onPostExecute runs on the main thread, so this update and the requeueing below
				// happen there.
				if (result) {
					backoffMultiplier = 1;
					SQLiteDatabase db = null;
					try {
						db = database.getWritableDatabase();
						// All sent rows are deleted in one transaction. If a delete throws,
						// endTransaction runs without success and every delete is rolled back.
						db.beginTransaction();
						for (Stat stat : statsToSend) {
							stat.deleteFromDatabase(db);
						}
						db.setTransactionSuccessful();
					} finally {
						if (db != null) {
							db.endTransaction();
						}
					}
				} else {
					backoffMultiplier *= 2;
					// Example: 16 doubles to 32, and 32 doubled is capped back to 32.
					backoffMultiplier = Math.min(backoffMultiplier, 32);
					for (Stat stat : statsToSend) {
						// The multiplier is raised first, so the schedulePacket call inside this
						// re-enqueue already uses the longer delay.
						enqueueStat(stat, false);
					}
				}
			}
		};
		asyncTask.execute();
	}

	void setDryRun(boolean isDryRun) {
		// Read inside doInBackground, so it applies to any batch whose background task has not
		// started yet.
		this.isDryRun = isDryRun;
	}
}
