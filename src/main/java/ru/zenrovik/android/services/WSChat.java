/*
 * Keeps one WebSocket chat connection open for a single channel and passes each text frame to the
 * listener, if one is set, on the thread that built the object. start() first tears down any
 * earlier attempt through stop(), and the connect callback then attaches string and close handlers
 * to the new socket. The isDisconnectedProgrammatically flag is shared by start, stop and the
 * connect and close callbacks. It decides whether a failed connect or an error close schedules
 * rReconnect, which calls start() again after 3 s.
 */
package ru.zenrovik.android.services;

import ru.zenrovik.android.rest.Backend;
import android.os.Handler;
import android.util.Log;

import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;

/**
 * Чат
 */

public class WSChat {
    private final String TAG = "WSChat";

    /**
     * Both handlers are created without a Looper argument, so they bind to the constructing
     * thread's Looper, and WSChat must be built on a thread that has one.
     */
    private Handler handler;
    private Runnable rReconnect;

    /**
     * Отключено программно, нужно для проверки возможного переподключения
     */
    private boolean isDisconnectedProgrammatically = true;

    /**
     * Автоматически переподключаемся, если отключился
     */
    private Handler hReconnect = new Handler();

    public interface OnUpdateListener {
        void onMessageReceived(String message);
    }

    /**
     * The channel id is appended as text, so channel 42 gives this value followed by "42".
     */
    private static final String URL = Backend.url("https://api-v2.sportapp.example/v2/ws/chat?channel=");

    private int channel_id;
    private WebSocket mWebSocket;
    private Future<WebSocket> mConnecting;
    private OnUpdateListener mOnUpdateListener;

    public WSChat(int channel_id) {
        this.channel_id = channel_id;
        handler = new Handler();
        rReconnect = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "try reconnect");
                start();
            }
        };
    }

    /**
     * Setting the flag first makes a connect that still completes close its socket at once, and
     * clearing hReconnect drops any pending retry; a socket that is not open is left alone.
     */
    public void stop() {
        isDisconnectedProgrammatically = true;
        hReconnect.removeCallbacksAndMessages(null);

        if (mConnecting != null) {
            mConnecting.cancel();
            mConnecting = null;
        }

        if (mWebSocket != null && mWebSocket.isOpen()) {
            mWebSocket.close();
        }
    }

    public void start() {
        // Keeps at most one connection or attempt per object, which rReconnect relies on each time
        // it re-enters start().
        stop();

        isDisconnectedProgrammatically = false;

        String url = URL + String.valueOf(channel_id);

        Log.d(TAG, "WSChat start url:" + url);


        mConnecting = AsyncHttpClient.getDefaultInstance().websocket(url, new String[]{null}, mWebSocketConnectCallback);
    }

    private AsyncHttpClient.WebSocketConnectCallback mWebSocketConnectCallback = new AsyncHttpClient.WebSocketConnectCallback() {
        @Override
        public void onCompleted(Exception ex, final WebSocket webSocket) {
            Log.d(TAG, "WSChat onCompleted");
            // A failed connect leaves mWebSocket unchanged and, like an error close, tries again
            // in 3 s.
            if (ex != null) {
                ex.printStackTrace();
                if (!isDisconnectedProgrammatically) {
                    hReconnect.removeCallbacksAndMessages(null);
                    hReconnect.postDelayed(rReconnect, 3 * 1000);
                }
                return;
            }

            // stop() ran while the connect was in flight, so the late socket is closed instead of
            // kept.
            if (isDisconnectedProgrammatically) {
                webSocket.close();
                return;
            }

            mWebSocket = webSocket;
            webSocket.setStringCallback(new WebSocket.StringCallback() {
                public void onStringAvailable(final String message) {
                    Log.d(TAG, "WSChat onStringAvailable answer:" + message);
                    if (mOnUpdateListener != null) {
                        // Posting through handler runs the listener on the constructing thread's
                        // Looper rather than on the socket's callback thread.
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
                    Log.d(TAG, "WSChat close ");
                    // A close reported without an exception never schedules a retry; only error
                    // closes do, and only while the flag is false.
                    if (ex == null) return;
                    Log.d(TAG, "WSChat close. Ex:" + ex.getMessage());
                    if (!isDisconnectedProgrammatically) {
                        hReconnect.removeCallbacksAndMessages(null);
                        hReconnect.postDelayed(rReconnect, 3 * 1000);
                    }

                }
            });
        }
    };

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        mOnUpdateListener = onUpdateListener;
    }
}
