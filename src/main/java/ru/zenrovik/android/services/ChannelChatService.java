/*
 * Bound service that keeps at most one WSChat socket open for one chat channel, turns each JSON
 * text frame it receives into typed chat events, and hands them to a single registered
 * ChannelChatCallbacks listener. Clients bind, call getService on the returned ChannelChatBinder,
 * register with setCallbacks and then call startWS with a channel id. New messages are also
 * broadcast inside the app package under ON_CHAT_MESSAGE. Destroying the service clears the
 * reconnect handler's queue and closes the socket.
 */
package ru.zenrovik.android.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import ru.zenrovik.android.models.V2.UserName;
import ru.zenrovik.android.models.chat.ChatItem;
import ru.zenrovik.android.models.chat.ChatMessageResponse;

public class ChannelChatService extends Service implements WSChat.OnUpdateListener{

    /**
     * Action of the broadcast sent for each new_message event; receivers get the raw message JSON
     * under the extra "message" and the event type under "type".
     */
    public static final String ON_CHAT_MESSAGE = "onchatmessage";
    private static final String TAG = "ChannelChatService";

    private final IBinder binder = new ChannelChatBinder();
    /**
     * Only one listener is held and setCallbacks replaces it; while it is null, frames are still
     * parsed but only the new_message broadcast goes out.
     */
    private ChannelChatCallbacks serviceCallbacks;
    private Request request;
    private WSChat ws;
    /**
     * Id from the latest startWS call, kept even if start() throws.
     */
    private int channel_id;

    public void removeCallbacks(ChannelChatCallbacks serviceCallbacks) {

    }

    private Handler hReconnect = new Handler();
    private Runnable rReconnect;

    private static final int NORMAL_CLOSURE_STATUS = 1000;

    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");

        // Passing null removes every pending runnable and message on this handler, so no queued
        // task runs after the service is gone.
        hReconnect.removeCallbacksAndMessages(null);
        stopWS();
    }

    public void setCallbacks(ChannelChatCallbacks callbacks) {
        this.serviceCallbacks = callbacks;
    }

    /**
     * Any previous socket, of this id or another, is closed before a new one is made. The
     * listener is attached only after start() returns without throwing; such exceptions are only
     * logged.
     */
    public void startWS(int id) {
        Log.d(TAG, "startWS = " + id);
        channel_id = id;
        stopWS();
        ws = new WSChat(id);
        try {
            ws.start();
            ws.setOnUpdateListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the socket before detaching the listener, then clears the field, so a second call does
     * nothing; startWS relies on this to drop the old socket.
     */
    public void stopWS() {
        if (ws != null) {
            ws.stop();
            ws.setOnUpdateListener(null);
            ws = null;
        }
    }

    @Override
    public void onMessageReceived(String body) {
        Log.d(TAG, "onMessageReceived");
        try {
            JSONObject mainObject = new JSONObject(body);
            String type = mainObject.optString("type");

            // optString yields an empty string when "type" is absent, so such frames, like any
            // type not listed here, match no case and are ignored.
            switch (type) {
                case "new_message":
                    // optString on a nested JSON object returns its JSON text, which Gson then
                    // parses into the response wrapper.
                    ChatMessageResponse chatMessageResponse = new Gson().fromJson(mainObject.optString("message"), ChatMessageResponse.class);
                    if (serviceCallbacks != null) {
                        serviceCallbacks.onMessage(type, chatMessageResponse.getResult());
                    }
                    Intent intent = new Intent(ON_CHAT_MESSAGE);
                    intent.putExtra("message", mainObject.optString("message"));
                    intent.putExtra("type", type);
                    intent.setPackage(getPackageName());
                    getApplicationContext().sendBroadcast(intent);
                    break;
                case "delete_message":
                    if (serviceCallbacks != null) {
                        // getInt throws JSONException when the field is missing or not numeric;
                        // the catch below logs it and the callback is skipped.
                        serviceCallbacks.onDeleteMessage(mainObject.getInt("message_id"));
                    }
                    break;
                case "delete_user_messages":
                    if (serviceCallbacks != null) {
                        serviceCallbacks.onDeleteUserMessage(mainObject.getInt("user_id"));
                    }
                    break;
                case "ban_user":
                    UserName userName = new Gson().fromJson(mainObject.optString("user"), UserName.class);
                    if (serviceCallbacks != null) {
                        serviceCallbacks.onBanUser(userName);
                    }
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The four methods match the new_message, delete_message, delete_user_messages and ban_user
     * frames; onMessage also receives the type string, which is "new_message" for every call made
     * here.
     */
    public interface ChannelChatCallbacks {
        void onMessage(String type, ChatItem chatItem);
        void onDeleteMessage(int message_id);
        void onDeleteUserMessage(int user_id);
        void onBanUser(UserName userName);
    }

    public class ChannelChatBinder extends Binder {
        public ChannelChatService getService() {
            return ChannelChatService.this; //Возвращаем этот сервис, чтобы можно было вызывать его методы
        }
    }

}
