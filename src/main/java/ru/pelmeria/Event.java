/*
 * Represents one hit, made of a client name, a section and a creation time. It maps the hit onto
 * the events table and into the JSON that is sent. The row id starts at -1 and is set by
 * saveToDatabase; later saves then replace that row, and deleteFromDatabase removes it.
 * restoreFromCursor reads columns by position, so it depends on the column order that
 * Database.onCreate creates.
 */
package ru.pelmeria;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

class Event implements Stat {

	private String tmSection;
	private String clientName;
	private long timestamp;
	/**
	 * -1 means the hit has not been stored yet.
	 */
	private long id = -1;

	Event() {
		this.tmSection = "";
		this.clientName = "";
		this.timestamp = new Date().getTime();
	}

	Event(String tmSection) {
		// Copies the singleton's default client name at construction, so a later
		// setDefaultClientName does not change this hit.
		this.clientName = TNSCounter.getInstance().getDefaultClientName();
		this.tmSection = tmSection;
		this.timestamp = new Date().getTime();
	}

	Event(String clientName, String tmSection) {
		this.clientName = clientName;
		this.tmSection = tmSection;
		this.timestamp = new Date().getTime();
	}

	@Override
	public String toString() {
		return "[Hit (" + clientName + ", " + tmSection + ")]";
	}

	@Override
	public void restoreFromCursor(Cursor c) {
		// Indexes 0 to 3 follow the column order id, network_name, tmsec, timestamp from
		// Database.onCreate.
		this.id = c.getLong(0);
		this.clientName = c.getString(1);
		this.tmSection = c.getString(2);
		this.timestamp = c.getLong(3);
	}

	@Override
	public void saveToDatabase(SQLiteDatabase db) {
		String sql = String.format(Locale.US, "INSERT OR REPLACE INTO %s (%s, %s, %s, %s) VALUES (?, ?, ?, ?)", EventsTable.TABLE_NAME, EventsTable.COLUMN_ID, EventsTable.COLUMN_NETWORK_NAME, EventsTable.COLUMN_TMSEC, EventsTable.COLUMN_TIMESTAMP);
		SQLiteStatement insertStatement = db.compileStatement(sql);

		try {
			insertStatement.clearBindings();
			// When no id is bound the parameter stays null, so SQLite assigns a new row id;
			// executeInsert returns it and it is kept in id.
			if (id != -1)
				insertStatement.bindLong(1, id);
			insertStatement.bindString(2, clientName);
			insertStatement.bindString(3, tmSection);
			insertStatement.bindLong(4, timestamp);

			id = insertStatement.executeInsert();
		} finally {
			insertStatement.close();
		}
	}

	@Override
	public void deleteFromDatabase(SQLiteDatabase db) {
		// A hit that was never saved has no row, so nothing is deleted.
		if (id != -1)
			db.delete(EventsTable.TABLE_NAME, EventsTable.COLUMN_ID + " = " + Long.toString(id), null);
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ts", timestamp);
		json.put("src", clientName);
		json.put("tmsec", tmSection);
		return json;
	}

}
