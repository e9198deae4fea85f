/*
 * Runs three match tabs against match files written into the backend's data directory. Each test
 * hosts its fragment and waits through showsSoon for the first load. It then checks a single
 * reaction: the bell after a click, a second events request after pull-to-refresh, and the rows
 * after a like answer that arrives when the list has been reloaded. EMPTY is the text the tabs
 * show for an empty result.
 */
package ru.zenrovik.android.ui.rpl.rpl_match_tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.R;
import ru.zenrovik.android.Screen;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.ui.rpl.rpl_main_news.RPLNewsFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_hightlights.RPLMatchHighlightFragment;
import ru.zenrovik.android.ui.rpl.rpl_match_timeline.RPLMatchTimelineFragment;
import ru.zenrovik.android.widgets.CheckableImageView;

/** A tournament match card and its tabs, served by the backend stand-in. */
@RunWith(BackendTestRunner.class)
public class RPLMatchFragmentTest {

    /**
     * The row text the timeline and highlights tabs show when their list is empty.
     */
    private static final String EMPTY = "На данный момент информации нет";

    @Test
    public void theBellStaysOffWhenTheReminderCannotBeSet() throws Exception {
        // Kick-off in three minutes: the bell shows, but a reminder five minutes ahead cannot be set any more.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // The Z in the pattern is a literal, so the formatter has to use UTC for the kick-off time
        // to be right.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Kick-off is set three minutes ahead, inside the five minutes the reminder needs, so the
        // click cannot turn the bell on.
        SecondScreenGame match = new Gson().fromJson("{\"id\": \"7101\", \"status\": \"before_match\", \"date\": \""
                + format.format(new Date(System.currentTimeMillis() + 3 * 60 * 1000)) + "\","
                + " \"home_team\": {\"id\": 1, \"title\": \"Kestrels\"}, \"away_team\": {\"id\": 2, \"title\": \"Ravens\"}}",
                SecondScreenGame.class);
        RPLMatchFragment fragment = RPLMatchFragment.getNewInstance(
                RPLMatchFragment.getBundleArgument("7101", 10, match, R.style.AppThemeDark, "premier"));
        Screen.host(fragment);
        assertTrue(Screen.showsSoon(fragment.getView(), "Kestrels"));

        // The bell is the action view of the toolbar's notification menu item; its checked state
        // lives in btnNotify.
        View bell = Screen.find(fragment.getView(), Toolbar.class).getMenu().findItem(R.id.notification).getActionView();
        bell.performClick();
        Screen.idle(200);

        assertFalse(((CheckableImageView) bell.findViewById(R.id.btnNotify)).isChecked());
    }

    @Test
    public void aTimelinePulledDownLoadsAgain() throws Exception {
        Path match = Files.createDirectories(BackendTestRunner.data().resolve("api/v2/match/7102"));
        Files.writeString(match.resolve("events.json"), "{\"result\": []}");
        RPLMatchTimelineFragment fragment = RPLMatchTimelineFragment.getNewInstance("7102", R.style.AppThemeDark);
        Screen.host(fragment);
        assertTrue(Screen.showsSoon(fragment.getView(), EMPTY));
        // Counts the events requests after the first load, so only a request sent by the refresh
        // can raise the count.
        long loads = Screen.requests(line -> line.startsWith("GET /v2/match/7102/events"));

        Screen.pullToRefresh(fragment.getView());

        boolean again = false;
        // Polls for up to 100 × 100 ms, 10 s of looper time, and stops as soon as a new request is
        // seen.
        for (int i = 0; i < 100 && !again; i++) {
            Screen.idle(100);
            again = Screen.requests(line -> line.startsWith("GET /v2/match/7102/events")) > loads;
        }
        assertTrue(again);
    }

    @Test
    public void aLikeAnsweredAfterTheListWasReloadedLeavesTheNewRowsAlone() throws Exception {
        Path match = Files.createDirectories(BackendTestRunner.data().resolve("api/v2/match/7103"));
        Files.writeString(match.resolve("highlights.json"), "{\"result\": []}");
        LikesResponse likes = new Gson().fromJson("{\"result\": {\"likes\": 4, \"dislikes\": 1}}", LikesResponse.class);

        // The like was given to the first row; when its answer comes the list holds only the empty row.
        RPLMatchHighlightFragment highlights = RPLMatchHighlightFragment.getNewInstance("7103", R.style.AppThemeDark);
        Screen.host(highlights);
        assertTrue(Screen.showsSoon(highlights.getView(), EMPTY));
        // Position 0 now holds the empty row, not a highlight, so the answer must leave that row
        // as it is.
        highlights.onSetLikes(likes, 0);
        assertTrue(Screen.shows(highlights.getView(), EMPTY));

        // The tournament's news, of a type that has none: one empty row.
        RPLNewsFragment news = RPLNewsFragment.getNewInstance(RPLNewsFragment.getBundleArgument("podcast", 10, R.style.AppThemeDark));
        Screen.host(news);
        // Waits until the news request has gone out, and then idles so the empty answer has been
        // shown before the like arrives.
        assertTrue(Screen.requestedSoon("type=podcast"));
        Screen.idle(500);
        news.onSetLikes(likes, 0);
        // Still a single row after the like answer, so no row was added or replaced.
        assertEquals(1, Screen.find(news.getView(), RecyclerView.class).getAdapter().getItemCount());
    }
}
