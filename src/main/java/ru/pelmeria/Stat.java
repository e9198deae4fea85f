/*
 * Contract for a queued record: fill from a cursor row, save or delete its own row, and turn
 * itself into JSON for upload.
 */
package ru.pelmeria;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

interface Stat {
	
	void restoreFromCursor(Cursor c);
	
	void saveToDatabase(SQLiteDatabase db);
	
	void deleteFromDatabase(SQLiteDatabase db);
	
	JSONObject toJSON() throws JSONException;
	
}
