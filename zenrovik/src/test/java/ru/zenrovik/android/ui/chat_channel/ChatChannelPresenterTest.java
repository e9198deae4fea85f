/*
 * Writes an error body for channel 4701's chat list into the backend data directory and attaches a
 * recording ChatChannelView to a ChatChannelPresenter. It then requests page 1 and checks that the
 * view received only the error message and no data callback.
 */
package ru.zenrovik.android.ui.chat_channel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.Screen;
import ru.zenrovik.android.models.V2.ChannelInfoResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.chat.ChatItem;
import ru.zenrovik.android.models.chat.ChatMessageResponse;

/** A channel's chat is told when its first page comes back as an error answer. */
@RunWith(BackendTestRunner.class)
public class ChatChannelPresenterTest {

    @Test
    public void anErrorAnswerOnTheFirstPageReachesTheView() throws Exception {
        // Channel 4701 answers 200 with an error in the body.
        Files.writeString(Files.createDirectories(BackendTestRunner.data().resolve("api/v2/channel-chat/4701")).resolve("list.json"),
                "{\"result\": null, \"error\": {\"code\": 403, \"title\": \"Error\", \"message\": \"Chat closed\"}}");
        // Records the callbacks that matter, in order: onError adds the error's message and
        // onLoadData adds "data"; the other callbacks are ignored.
        List<String> told = new ArrayList<>();
        ChatChannelView view = new ChatChannelView() {
            public void onStartLoad() { }
            public void onStopLoadLoad() { }
            public void onError(ErrorItem error) { told.add(error.getMessage()); }
            public void onLoadData(ArrayList<ChatItem> data, boolean isNext, boolean isPost) { told.add("data"); }
            public void onPostMessage(ChatMessageResponse response) { }
            public void onErrorPostMessage(ErrorItem error) { }
            public void onStartPostMessage() { }
            public void onEndPostMessage() { }
            public void onLoadInfoData(UserInfo userInfo) { }
            public void onChannelInfo(ChannelInfoResponse response) { }
            public void onPurchaseVip() { }
        };
        ChatChannelPresenter presenter = new ChatChannelPresenter();
        presenter.attachView(view);

        presenter.getChat(4701, 1);
        // Polls while getLoadState is true, up to 100 rounds of 100 ms; if the flag never clears,
        // the assertion still runs after about ten seconds.
        for (int i = 0; i < 100 && presenter.getLoadState(); i++) Screen.idle(100);

        // List.of equality needs exactly one entry, so an error reported twice, or followed by a
        // data call, fails the test.
        assertEquals(List.of("Chat closed"), told);
        presenter.detachView(view); // held to here, as the presenter holds its views weakly
    }
}
