package ru.zenrovik.android.services;

import static org.junit.Assert.assertTrue;

import com.koushikdutta.async.future.Cancellable;
import com.koushikdutta.async.future.SimpleCancellable;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.SimpleMiddleware;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.Screen;
import ru.zenrovik.android.ui.game_chat.WSGameChat;

/** The channel and game chat sockets, on the backend stand-in's websockets. */
@RunWith(BackendTestRunner.class)
public class WSChatTest {

    @Test
    public void aFailedConnectIsTriedAgain() throws Exception {
        // The first connect of each socket fails, as with the network still down; the next ones go through.
        Set<String> failed = new HashSet<>();
        // getSocket sees every socket request the default client makes while this middleware is
        // installed.
        SimpleMiddleware offline = new SimpleMiddleware() {
            @Override
            public Cancellable getSocket(GetSocketData data) {
                String uri = data.request.getUri().toString();
                // Returning null leaves the request to the client's other handling. A URI that
                // does not end in "=4545" passes through. So does a URI already in the set,
                // because add returns false for a duplicate.
                if (!uri.endsWith("=4545") || !failed.add(uri)) return null;
                // The first request for a URI is failed through its callback. The returned
                // cancellable marks the request as handled here.
                data.connectCallback.onConnectCompleted(new IOException("offline"), null);
                return new SimpleCancellable();
            }
        };
        AsyncHttpClient.getDefaultInstance().insertMiddleware(offline);
        WSChat chat = new WSChat(4545);
        WSGameChat gameChat = new WSGameChat(4545);
        try {
            chat.start();
            gameChat.start();
            assertTrue(Screen.requestedSoon("WS open chat:4545"));
            assertTrue(Screen.requestedSoon("WS open game-chat:4545"));
        } finally {
            chat.stop();
            gameChat.stop();
            // The default client is shared, so the middleware is removed here to keep it from
            // failing connections in later tests.
            AsyncHttpClient.getDefaultInstance().getMiddleware().remove(offline);
        }
    }
}
