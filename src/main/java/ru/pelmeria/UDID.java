package ru.pelmeria;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The unique identifier of this installation: made once, kept in the counter's preferences.
 */
class UDID {

	private static final String PREFS = "tnscounter";
	private static final String KEY = "udid";

	private static String id;

	static synchronized String id() {
		if (id == null) {
			SharedPreferences prefs = TNSCounter.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
			id = prefs.getString(KEY, null);
			if (id == null) {
				id = UUID.randomUUID().toString();
				prefs.edit().putString(KEY, id).apply();
			}
		}
		return id;
	}
}
