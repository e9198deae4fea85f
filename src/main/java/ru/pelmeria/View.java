/*
 * Records one screen view of an Android Activity, from its creation time to endView, and moves it
 * between JSON and a SQLite table in the same way as VideoStat. It keeps the Activity only through
 * a weak reference and also stores its simple class name, so the name remains available for
 * storage and output. saveToDatabase keeps the row id it gets back; restoreFromCursor also sets
 * that id, and deleteFromDatabase uses it.
 */
package ru.pelmeria;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

class View implements Stat {
    private long id = -1;
    /**
     * Weak so that this record does not keep the Activity from being garbage collected; get()
     * returns null once it has been collected, and only the Activity constructor sets this field.
     */
    private WeakReference<Activity> activity;
    private String activityName;
    private long timestampStart;
    private long timestampEnd;

    View() {
        super();
    }

    View(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
        // The simple class name is what gets stored and sent; for example, a.b.MainActivity is
        // recorded as MainActivity.
        this.activityName = activity.getClass().getSimpleName();
        this.timestampStart = new Date().getTime();
    }

    Activity getActivity() {
        return this.activity.get();
    }

    String getActivityName() {
        return this.activityName;
    }

    void endView() {
        this.timestampEnd = new Date().getTime();
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", this.activityName);
        json.put("ts", this.timestampStart);
        // The absolute difference keeps the duration non-negative; for example, a start of 1000
        // and an end of 4500 give 3500.
        json.put("dur", Math.abs(this.timestampEnd - this.timestampStart));

        return json;
    }

    @Override
    public void restoreFromCursor(Cursor cursor) {
        this.id = cursor.getLong(0);
        this.activityName = cursor.getString(1);
        this.timestampStart = cursor.getLong(2);
        this.timestampEnd = cursor.getLong(3);
    }

    @Override
    public void saveToDatabase(SQLiteDatabase database) {
        String INSERT_VIEW_QUERY = String
                .format(Locale.US,
                        "INSERT OR REPLACE INTO %s (%s, %s, %s, %s) VALUES (?, ?, ?, ?)",
                        ViewsTable.TABLE_NAME, ViewsTable.COLUMN_ID,
                        ViewsTable.COLUMN_ACTIVITY_NAME, ViewsTable.COLUMN_TIMESTAMP_START, ViewsTable.COLUMN_TIMESTAMP_END);

        SQLiteStatement insertStatement = database
                .compileStatement(INSERT_VIEW_QUERY);
        try {
            insertStatement.clearBindings();
            // For a new view the id stays NULL; a saved or restored view binds its id, so the
            // existing row is replaced rather than duplicated.
            if (this.id != -1) {
                insertStatement.bindLong(1, this.id);
            }
            insertStatement.bindString(2, this.activityName);
            insertStatement.bindLong(3, this.timestampStart);
            insertStatement.bindLong(4, this.timestampEnd);
            this.id = insertStatement.executeInsert();
        } finally {
            insertStatement.close();
        }
    }

    @Override
    public void deleteFromDatabase(SQLiteDatabase database) {
        if (this.id != -1) {
            database.delete(ViewsTable.TABLE_NAME, ViewsTable.COLUMN_ID + " = "
                    + Long.toString(this.id), null);
        }
    }

    @Override
    public String toString() {
        return "[View (" + this.activityName + ", "
                + (this.timestampEnd - this.timestampStart) + ")]";
    }
}
