/*
 * Keeps one websocket open to a game chat and hands each text message it receives to a listener on
 * the thread that built the object. start() first runs stop(), then clears
 * isDisconnectedProgrammatically and asks the shared AsyncHttpClient to connect to URL plus
 * game_id. The connect callback keeps the socket and installs a string callback and a close
 * callback. Reconnects go through the single rReconnect runnable on hReconnect, and the flag
 * decides whether a failure schedules one.
 */
package ru.zenrovik.android.ui.game_chat;

import ru.zenrovik.android.rest.Backend;
import android.os.Handler;
import android.util.Log;

import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;

/**
 * Holds one game-chat websocket for game_id. After a failed connect or a close with an error it
 * reconnects in 3 s, unless stop() was the cause.
 */
public class WSGameChat {
    /**
     * Prefix only; start() appends game_id to it.
     */
    private static final String URL = Backend.url("https://api.chat-service.example/v2/ws/game-chat?game=");
    private final String TAG = "WSSecondScreenChat";
    private WebSocket mWebSocket;
    private int game_id;
    private OnUpdateListener mOnUpdateListener;
    private Handler handler;
    //флаг обозначающий, что это отсоединение от сокета мы сами вызвали
    //т.е. либо закрыли фрагмент или ушли с экрана
    private boolean isDisconnectedProgrammatically = true;
    /**
     * One shared instance, so removeCallbacks in stop() can find and cancel a pending retry.
     */
    private Runnable rReconnect;
    /**
     * Built at field init with no Looper argument, so it binds to the constructing thread's
     * Looper, like handler.
     */
    private Handler hReconnect = new Handler();

    /**
     * Must run on a thread with a Looper, because both Handlers bind to it and messages are
     * delivered there.
     */
    public WSGameChat(int game_id) {
        this.game_id = game_id;
        handler = new Handler();
        rReconnect = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "try reconnect");
                start();
            }
        };
    }

    public void stop() {
        // The flag is set before the close, so the close callback and any late connect result see
        // it and schedule no retry. mWebSocket keeps its old reference.
        isDisconnectedProgrammatically = true;
        hReconnect.removeCallbacks(rReconnect);
        if (mWebSocket != null && mWebSocket.isOpen()) {
            mWebSocket.close();
        }
    }

    public void start() {
        // stop() must come before the flag is cleared, since stop() sets the flag to true again.
        stop();
        isDisconnectedProgrammatically = false;
        String url = URL + String.valueOf(game_id);
        Log.d(TAG, TAG + " start url:" + url);
        AsyncHttpClient.getDefaultInstance().websocket(url, new String[]{null}, mWebSocketConnectCallback);
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        mOnUpdateListener = onUpdateListener;
    }
    private AsyncHttpClient.WebSocketConnectCallback mWebSocketConnectCallback = new AsyncHttpClient.WebSocketConnectCallback() {
        @Override
        public void onCompleted(final Exception ex, final WebSocket webSocket) {
            Log.d(TAG, TAG + " onCompleted");
            // A failed connect logs and, like an error close, tries again in 3 s.
            if (ex != null) {
                ex.printStackTrace();
                if (!isDisconnectedProgrammatically) {
                    // Drops any retry already queued, so at most one reconnect is pending at a
                    // time.
                    hReconnect.removeCallbacksAndMessages(null);
                    hReconnect.postDelayed(rReconnect, 3000);
                }
                return;
            }
            // The connect finished after stop(), so the new socket is closed at once and never
            // kept.
            if (isDisconnectedProgrammatically) {
                webSocket.close();
                return;
            }
            mWebSocket = webSocket;
            webSocket.setStringCallback(new WebSocket.StringCallback() {
//               в этом месте получаем данные из сокета и передаем их слушателю в главном потоке
                @Override
                public void onStringAvailable(final String s) {
                    Log.d(TAG, TAG + " onStringAvailable answer:" + s);

                    if (mOnUpdateListener != null) {
                        // Posting moves delivery from the socket callback to handler's thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again because the listener can be replaced or set to
                                // null between post and run.
                                if (mOnUpdateListener != null) {
                                    mOnUpdateListener.onMessageReceived(s);
                                }
                            }
                        });
                    }
                }
            });
            webSocket.setClosedCallback(new CompletedCallback() {
                @Override
                public void onCompleted(Exception ex) {
                    Log.d(TAG, TAG + " close ");
                    // A close without an exception never leads to a reconnect.
                    if (ex == null) return;
                    Log.d(TAG, TAG + " close. Ex:" + ex.getMessage());
                    //пытаемся переподключиться
                    if (!isDisconnectedProgrammatically) {
                        hReconnect.removeCallbacksAndMessages(null);
                        hReconnect.postDelayed(rReconnect, 3000);
                    }
                }
            });
        }
    };

    public interface OnUpdateListener {
        void onMessageReceived(String data);
    }
}
