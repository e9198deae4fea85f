/*
 * Stores one video playback event together with a copy of the video's metadata taken when the
 * event was tracked, and moves it between JSON and a SQLite table. The constructor stamps the
 * wall-clock time and copies TNSVideo's fields. saveToDatabase writes a row and keeps the returned
 * row id, restoreFromCursor rebuilds an instance from a row, and deleteFromDatabase removes that
 * row by id. toJSON gives the event fields and getVideoJSON the video fields as separate objects.
 */
package ru.pelmeria;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

class VideoStat implements Stat {
    /**
     * -1 marks an event that has no database row yet; saving and restoring replace it with the row
     * id.
     */
    private long id = -1;
    private long timestamp;
    private long position;
    private TNSVideoEvent type;

    private String videoId;
    private String videoContentId;
    private String videoUrl;
    private String videoSource;
    private long videoDuration;

    /**
     * Leaves every field at its default, with id at -1, until restoreFromCursor fills it.
     */
    VideoStat() {
        super();
    }

    public VideoStat(TNSVideo video, TNSVideoEvent type, long position) {
        // Milliseconds since the epoch, taken when the event is created rather than when it is
        // sent.
        this.timestamp = new Date().getTime();
        this.type = type;
        this.position = position;

        this.videoId = video.getId();
        this.videoContentId = video.getContentId();
        this.videoUrl = video.getUrl();
        this.videoSource = video.getVideoSource();
        this.videoDuration = video.getDuration();
    }

    String getVideoId() {
        return this.videoId;
    }
    TNSVideoEvent getType() { return this.type; }
    public long getPosition() { return this.position; }
    long getTimestamp() { return this.timestamp; }

    public JSONObject getVideoJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("contentId", this.videoContentId);
        json.put("url", this.videoUrl);
        json.put("src", this.videoSource);
        json.put("dur", this.videoDuration);

        return json;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ts", this.timestamp);
        json.put("event", this.type.toString().toLowerCase(Locale.US));
        json.put("pos", this.position);

        return json;
    }

    @Override
    public void saveToDatabase(SQLiteDatabase database) {
        String INSERT_VIDEO_QUERY = String.format(Locale.US,
                "INSERT OR REPLACE INTO %s (%s, %s, %s, %s, %s, %s, %s, %s, %s) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                VideoStatsTable.TABLE_NAME,
                VideoStatsTable.COLUMN_ID,
                VideoStatsTable.COLUMN_TIMESTAMP,
                VideoStatsTable.COLUMN_TYPE,
                VideoStatsTable.COLUMN_POSITION,
                VideoStatsTable.COLUMN_VIDEO_ID,
                VideoStatsTable.COLUMN_VIDEO_CONTENT_ID,
                VideoStatsTable.COLUMN_VIDEO_URL,
                VideoStatsTable.COLUMN_VIDEO_SOURCE,
                VideoStatsTable.COLUMN_VIDEO_DURATION);

        SQLiteStatement insertStatement = database.compileStatement(INSERT_VIDEO_QUERY);
        // For a new event, parameter 1 stays unbound and is therefore NULL; an instance that
        // already has an id binds it, so INSERT OR REPLACE targets that same id.
        insertStatement.clearBindings();
        if (this.id != -1) {
            insertStatement.bindLong(1, this.id);
        }
        insertStatement.bindLong(2, this.timestamp);
        // The type is stored as its ordinal (SEEK as 4, for example), and restoreFromCursor maps
        // it back through values(), so reordering TNSVideoEvent changes the meaning of stored
        // rows.
        insertStatement.bindLong(3, this.type.ordinal());
        insertStatement.bindLong(4, this.position);
        DatabaseUtils.bindObjectToProgram(insertStatement, 5, this.videoId);
        DatabaseUtils.bindObjectToProgram(insertStatement, 6, this.videoContentId);
        DatabaseUtils.bindObjectToProgram(insertStatement, 7, this.videoUrl);
        DatabaseUtils.bindObjectToProgram(insertStatement, 8, this.videoSource);
        insertStatement.bindLong(9, this.videoDuration);
        try {
            // Keeping the returned row id makes a later save or delete act on this row;
            // executeInsert returns -1 if no row was inserted, which leaves the event marked
            // unsaved, and the statement is closed even if the insert throws.
            this.id = insertStatement.executeInsert();
        } finally {
            insertStatement.close();
        }
    }

    @Override
    public void restoreFromCursor(Cursor cursor) {
        // Columns are read by position, so the cursor must list them in insert order: id,
        // timestamp, type, position, video id, content id, URL, source, duration.
        this.id = cursor.getLong(0);
        this.timestamp = cursor.getLong(1);
        this.type = TNSVideoEvent.values()[(int) cursor.getLong(2)];
        this.position = cursor.getLong(3);
        this.videoId = cursor.getString(4);
        this.videoContentId = cursor.getString(5);
        this.videoUrl = cursor.getString(6);
        this.videoSource = cursor.getString(7);
        this.videoDuration = cursor.getLong(8);
    }

    @Override
    public void deleteFromDatabase(SQLiteDatabase database) {
        if (this.id != -1) {
            // Only a row this instance was saved to or restored from is deleted; for an unsaved
            // event this does nothing.
            database.delete(VideoStatsTable.TABLE_NAME,
                    VideoStatsTable.COLUMN_ID + " = " + Long.toString(this.id),
                    null);
        }
    }

    @Override
    public String toString() {
        return "[Video (" + this.videoContentId + ", " + this.type.toString() + ", " + this.position + ")]";
    }
}
