/*
 * Keeps one WebSocket subscription to a realtime channel and passes each text frame, parsed as a
 * WSMessage, to the listener on the thread that built the manager. start builds the query from the
 * channel, an optional non-negative key and, for users, the user token, then connects
 * asynchronously; stop closes the open socket. Both set isDisconnectedProgrammaticaly, which the
 * callbacks read to discard a late socket and to decide whether an error close reconnects.
 */
package com.allatia.tviz2x45.websocket;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;
import com.allatia.tviz2x45.BuildConfig;
import com.allatia.tviz2x45.utils.UtilsMethods;

public class WSManager {
    final String TAG = WSManager.class.getName();

    private static final String URL = BuildConfig.local("wss://realtime.example/subscribe?");//channel=comments&key=<CHAT_ID>

    private WSChannels channel;
    private int key;
    WebSocket mWebSocket;
    OnUpdateListener mOnUpdateListener;
    Handler handler;
    /**
     * True whenever no subscription is wanted, including before the first start.
     */
    boolean isDisconnectedProgrammaticaly = true;

    public WSManager(WSChannels channel, int key) {
        this.channel = channel;
        this.key = key;
        // Binds to the calling thread's Looper, so the constructor must run on a thread that has
        // one.
        handler = new Handler();

    }

    public void stop() {
        isDisconnectedProgrammaticaly = true;
        if (mWebSocket != null && mWebSocket.isOpen()) {
            mWebSocket.close();
        }
    }

    public void start() {


        // Closes any open socket first; if two connects overlap, the later one finds mWebSocket
        // open and closes itself, so only one socket is kept.
        stop();
        isDisconnectedProgrammaticaly = false;

        String url = URL + "channel=" + channel.name();
        if (key >= 0) {
            url += "&key=" + key;
        }
        // the token is masked in the logged url
        String logUrl = url;
        if (channel == WSChannels.users) {
            url += "&token=" + UtilsMethods.getUserToken();
            logUrl += "&token=***";
        }

        Log.d(TAG, TAG + " start url:" + logUrl);

        AsyncHttpClient.getDefaultInstance().websocket(url, null, mWebSocketConnectCallback);
    }


    private AsyncHttpClient.WebSocketConnectCallback mWebSocketConnectCallback = new AsyncHttpClient.WebSocketConnectCallback() {
        @Override
        public void onCompleted(Exception ex, WebSocket webSocket) {

            Log.d(TAG, TAG + " onCompleted");

            // A failed connect is only logged; nothing retries it.
            if (ex != null) {
                ex.printStackTrace();
                return;
            }

            // A connect that completes after stop(), or while another socket is already open, is closed.
            if (isDisconnectedProgrammaticaly || (mWebSocket != null && mWebSocket.isOpen())) {
                webSocket.close();
                return;
            }

            mWebSocket = webSocket;

            mWebSocket.setStringCallback(new WebSocket.StringCallback() {
                @Override
                public void onStringAvailable(String s) {
                    Log.d(TAG, TAG + " onStringAvailable answer:" + s);

                    // With no listener set the frame is dropped without parsing; the runnable runs
                    // on the handler's thread.
                    if (mOnUpdateListener != null) {
                        handler.post(() -> {
                            WSMessage mess = null;
                            try {
                                // A frame that fails to parse reaches the listener as null.
                                mess = new Gson().fromJson(s, WSMessage.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mOnUpdateListener.onUpdate(mess);
                        });
                    }
                }
            });

            mWebSocket.setClosedCallback(new CompletedCallback() {
                @Override
                public void onCompleted(Exception ex) {
                    Log.d(TAG, TAG + " close ");
                    // Only a close with an exception reconnects, and only if stop was not called;
                    // start rebuilds the URL, so the token is read again.
                    if (ex != null) {
                        Log.d(TAG, TAG + " close. Ex:" + ex.getMessage());
                        if (!isDisconnectedProgrammaticaly) {
                            //reconnect
                            stop();
                            start();
                        }
                    }
                }
            });

        }
    };

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        mOnUpdateListener = onUpdateListener;
    }

    public interface OnUpdateListener {
        void onUpdate(WSMessage message);
    }
}
