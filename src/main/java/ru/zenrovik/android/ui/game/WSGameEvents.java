/*
 * Keeps a WebSocket open to the game events endpoint for one game and user, and passes each text
 * message to an OnUpdateListener on the thread that built the object. After a failure or close
 * that nobody requested, it reconnects 3 seconds later. start() begins a session, stop() ends it
 * and cancels pending retries, and the retry runnable calls the private startInternal.
 * setOnUpdateListener must be called before any failure, close or retry, because those paths call
 * the listener without a null check.
 */
package ru.zenrovik.android.ui.game;

import ru.zenrovik.android.rest.Backend;
import android.os.Handler;
import android.util.Log;

import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;

public class WSGameEvents {

    /**
     * The two %d slots are filled with game_id and then user_id in start and startInternal.
     */
    private static final String URL = Backend.url("https://api.gameserver.example/v2/ws/game?game=%d&user_id=%d");
    private final String TAG = "WSGameEvents";

    private int game_id, user_id;
    private OnUpdateListener mOnUpdateListener;
    private Handler handler;

    /**
     * Starts true, so a callback that arrives before start() is treated as a requested disconnect
     * and schedules no retry.
     */
    private boolean isDisconnectedProgrammatically = true;

    /**
     * True for connections begun by start() and false for those begun by the retry runnable. Only
     * the retry connections report connected() on success.
     */
    private boolean isStartManualy = false;

    private Handler hReconnect = new Handler();
    private Runnable rReconnect;

    public WSGameEvents(int game_id, int user_id) {
        this.game_id = game_id;
        this.user_id = user_id;
        // new Handler() binds to the calling thread's Looper, so messages are later delivered back
        // to that thread.
        handler = new Handler();

        // Each retry first notifies the listener with reconnect(), then opens a new socket without
        // marking it as a manual start.
        rReconnect = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "try reconnect");

                mOnUpdateListener.reconnect();
                startInternal();
            }
        };
    }

    private WebSocket mWebSocket;

    public void stop() {
        isDisconnectedProgrammatically = true;

        // Removing all pending callbacks cancels a scheduled retry, so calling stop during the
        // 3-second wait prevents the reconnect.
        hReconnect.removeCallbacksAndMessages(null);

        if (mWebSocket != null && mWebSocket.isOpen()) {
            mWebSocket.close();
        }
        // Cleared even when the socket was not open, so a later close callback from the old socket
        // fails the mWebSocket == webSocket check.
        mWebSocket = null;
    }

    public void start() {
        // Calling stop first closes the current socket and cancels retries, so a repeated start
        // replaces the connection instead of adding a second one.
        stop();

        isStartManualy = true;
        isDisconnectedProgrammatically = false;

        String url = String.format(URL, game_id, user_id);
        Log.d(TAG, "WSGameEvents start url:" + url);

        AsyncHttpClient.getDefaultInstance().websocket(url, new String[]{null}, mWebSocketConnectCallback);
    }

    private void startInternal() {
        stop();

        isStartManualy = false;
        isDisconnectedProgrammatically = false;

        String url = String.format(URL, game_id, user_id);
        Log.d(TAG, "WSGameEvents start url:" + url);

        AsyncHttpClient.getDefaultInstance().websocket(url, new String[]{null}, mWebSocketConnectCallback);
    }

    private AsyncHttpClient.WebSocketConnectCallback mWebSocketConnectCallback = new AsyncHttpClient.WebSocketConnectCallback() {

        @Override
        public void onCompleted(Exception ex, final WebSocket webSocket) {
            Log.d(TAG, "WSGameEvents onCompleted");

            if (ex != null) {
                Log.d(TAG, "WSGameEvents onCompleted with error return");

                ex.printStackTrace();
                // A failed connect schedules a retry only if no stop was requested. Clearing
                // pending callbacks first leaves just this one retry queued.
                if (!isDisconnectedProgrammatically) {


                    Log.d(TAG, "try reconnect");
                    mOnUpdateListener.disconnect();

                    hReconnect.removeCallbacksAndMessages(null);
                    hReconnect.postDelayed(rReconnect, 3000);
                }

                return;
            }

            // If stop ran while the connection was opening, the now-open socket is closed instead
            // of being kept.
            if (isDisconnectedProgrammatically) {
                webSocket.close();
                return;
            }

            mWebSocket = webSocket;

            webSocket.setStringCallback(new WebSocket.StringCallback() {
                @Override
                public void onStringAvailable(final String message) {
                    if (mOnUpdateListener != null) {
                        // Messages are posted through handler, so the listener runs on the
                        // constructor's thread rather than on the socket's thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mOnUpdateListener.onMessageReceived(message);
                            }
                        });
                    }
                }
            });

            webSocket.setClosedCallback(new CompletedCallback() {
                @Override
                public void onCompleted(Exception ex) {
                    Log.d(TAG, "WSGameEvents close isDisconnectedProgrammatically = " + isDisconnectedProgrammatically);

                    if (ex != null) {
                        Log.d(TAG, "WSGameEvents close ex = " + ex.getMessage());
                    }

                    // The identity check ignores close events from sockets that stop or a newer
                    // connection replaced, so only the current socket's unrequested close triggers
                    // a retry.
                    if (!isDisconnectedProgrammatically && mWebSocket == webSocket) {

                        mOnUpdateListener.disconnect();
                        hReconnect.removeCallbacksAndMessages(null);
                        hReconnect.postDelayed(rReconnect, 3000);
                    }
                }
            });

            // A first start() stays silent here, while a retry that succeeds reports connected().
            // The listener therefore sees disconnect, then reconnect, then connected.
            if (!isStartManualy) {
                mOnUpdateListener.connected();
            }
        }
    };

    public void setOnUpdateListener(OnUpdateListener l) {
        mOnUpdateListener = l;
    }

    public interface OnUpdateListener {

        void onMessageReceived(String message);

        void disconnect();

        void reconnect();

        void connected();
    }
}
