package ru.zenrovik.android.models.chat;

import com.google.gson.Gson;

import org.junit.Test;

import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.tournament.TourTableItem;

import static org.junit.Assert.assertEquals;

/**
 * Chat rows and table rows pick their adapter delegate by getObjectType; these check the branches.
 */
public class ChatItemTypeTest {

    @Test
    public void socketMessageIsRoutedByOwnerQuoteAndSpecialFlags() {
        // Parsed the way ChatChannelFragment parses a "message" broadcast.
        ChatMessageResponse response = new Gson().fromJson("{\"result\":{\"id\":7,\"text\":\"hi\",\"special\":true,"
                + "\"user\":{\"id\":3,\"username\":\"u\"},\"reply_to\":{\"id\":5,\"text\":\"q\"}}}", ChatMessageResponse.class);
        ChatItem item = response.getResult();
        assertEquals("u", item.getUser().getUsername());
        assertEquals(ObjectTypes.CHAT_QUOTED_SPECIAL, item.getObjectType());
        assertEquals(ObjectTypes.CHAT, item.getReply_to().getObjectType());
        item.setOwn(true);
        assertEquals(ObjectTypes.CHAT_OWN_QUOTED_SPECIAL, item.getObjectType());
        item.setHidden(true);
        assertEquals(ObjectTypes.HIDDEN, item.getObjectType());
    }

    @Test
    public void tableRowTypeFollowsTeamSportAndState() {
        TourTableItem row = new Gson().fromJson("{\"place\":1,\"team\":{\"id\":2,\"sport\":{\"alias\":\"hockey\"}}}", TourTableItem.class);
        assertEquals(ObjectTypes.HK_TOUR_ITEM, row.getObjectType());
        row.setState(1);
        assertEquals(ObjectTypes.HK_TOUR_ITEM_SELECTED, row.getObjectType());
        TourTableItem football = new Gson().fromJson("{\"team\":{\"sport\":{\"alias\":\"football\"}}}", TourTableItem.class);
        assertEquals(ObjectTypes.RPL_TOUR_ITEM, football.getObjectType());
    }
}
