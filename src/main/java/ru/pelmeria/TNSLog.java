package ru.pelmeria;

import android.util.Log;

/**
 * Logging of the SDK: writes to logcat under one tag while logging is enabled.
 */
class TNSLog {

	private static final String TAG = "TNSCounter";
	private static final int MAX_LINE = 4000;

	static boolean logEnabled = BuildConfig.DEBUG;

	static void d(String message) {
		if (logEnabled) Log.d(TAG, message);
	}

	static void i(String message) {
		if (logEnabled) Log.i(TAG, message);
	}

	static void w(String message) {
		if (logEnabled) Log.w(TAG, message);
	}

	static void w(String message, Throwable e) {
		if (logEnabled) Log.w(TAG, message, e);
	}

	/**
	 * Logcat cuts long lines, so the text goes out in pieces.
	 */
	static void logLongText(String text) {
		for (int start = 0; start < text.length(); start += MAX_LINE) {
			d(text.substring(start, Math.min(text.length(), start + MAX_LINE)));
		}
	}
}
