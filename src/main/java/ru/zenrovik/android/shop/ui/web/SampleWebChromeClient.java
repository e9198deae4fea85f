package ru.zenrovik.android.shop.ui.web;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * Chrome client of the in-app web views: passes the page's console messages to the log.
 */
public class SampleWebChromeClient extends WebChromeClient {
    private static final String TAG = "WebChrome";

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d(TAG, consoleMessage.message() + " (" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ")");
        return true;
    }
}
