/*
 * Stores queued statistics in SQLite, one table per record kind, and reads them back as Stat
 * objects. onCreate builds the three tables. onUpgrade drops and rebuilds them, so any version
 * change discards stored rows. getItems() reads each table in turn through the generic helper,
 * which creates one object per row and lets it fill itself from the cursor.
 */
package ru.pelmeria;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class Database extends SQLiteOpenHelper {

	/**
	 * Raising this number makes onUpgrade drop and recreate every table the next time the database
	 * is opened.
	 */
	private static final int DATABASE_VERSION = 3;

	public Database(Context context, String databasePath) {
		super(context, databasePath, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql;
		sql = "CREATE TABLE %s(%s INTEGER PRIMARY KEY, %s TEXT, %s TEXT, %s INTEGER)";
		sql = String.format(Locale.US, sql, EventsTable.TABLE_NAME, EventsTable.COLUMN_ID, EventsTable.COLUMN_NETWORK_NAME, EventsTable.COLUMN_TMSEC, EventsTable.COLUMN_TIMESTAMP);
		db.execSQL(sql);

		sql = "CREATE TABLE video_events(id INTEGER PRIMARY KEY, timestamp INTEGER, type INTEGER, position INTEGER,video_id TEXT, video_content_id TEXT, video_url TEXT, video_source TEXT, video_duration INTEGER)";
		db.execSQL(sql);

		sql = "CREATE TABLE views(id INTEGER PRIMARY KEY, activity_name TEXT, timestamp_start INTEGER, timestamp_end INTEGER)";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("drop table if exists " + EventsTable.TABLE_NAME);
		db.execSQL("drop table if exists video_events");
		db.execSQL("drop table if exists views");
		onCreate(db);
	}

	/**
	 * An exception on any row, including from newInstance when the class has no usable no-argument
	 * constructor, drops the whole table's rows and returns an empty list instead of a partial
	 * one. The cursor and the database are closed in every case.
	 */
	private synchronized<T extends Stat> List<T> getItems(String tableName, Class<T> clazz) {
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		try {
			List<T> items = new ArrayList<T>();
			c = db.query(tableName, null, null, null, null, null, null);
			while (c.moveToNext()) {
				T stat = clazz.newInstance();
				stat.restoreFromCursor(c);
				items.add(stat);
			}
			return items;
		} catch (Exception e) {
			return new ArrayList<T>();
		} finally {
			if (c != null) c.close();
			if (db != null) db.close();
		}
	}

	/**
	 * Rows are returned in table order: hits first, then video events, then views. A table whose
	 * read fails contributes nothing.
	 */
	synchronized List<Stat> getItems() {
		ArrayList<Stat> allStats = new ArrayList<Stat>();
		allStats.addAll(getItems(EventsTable.TABLE_NAME, Event.class));
		allStats.addAll(getItems("video_events", VideoStat.class));
		allStats.addAll(getItems("views", View.class));
		return allStats;
	}

}
