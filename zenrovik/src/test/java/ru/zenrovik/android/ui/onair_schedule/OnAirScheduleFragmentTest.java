/*
 * Tests the schedule list under a channel's player against schedules that serveToday writes into
 * the backend's data directory. Each test uses its own channel number so the files don't mix,
 * hosts OnAirScheduleFragment.getNewInstance for that channel, waits for the load, and then checks
 * the adapter's rows. rowsShowing creates and binds every row itself, so the count doesn't depend
 * on which rows the RecyclerView has laid out. The refresh test counts each title once, the tap
 * test reads the last broadcast the app sent, and the empty test checks the kind of the single
 * row.
 */
package ru.zenrovik.android.ui.onair_schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.Screen;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleEmptyAdapterDelegate;
import ru.zenrovik.android.utils.DateUtilsEx;

/** A channel's schedule under its player lists the day's programmes the backend stand-in serves, once each. */
@RunWith(BackendTestRunner.class)
public class OnAirScheduleFragmentTest {

    /**
     * Three programmes are served, and the refresh runs only after the first load has shown them;
     * if a refresh added rows to the ones already there, a title would count 2.
     */
    @Test
    public void pullToRefreshShowsTheDaysProgrammesOnce() throws Exception {
        // Channel 2: today's three programmes, no programmes on other days.
        serveToday(2, "{\"result\": ["
                + "{\"id\": 911, \"title\": \"Morning digest\", \"dt_start\": \"@now-3h@\", \"dt_finish\": \"@now-1h@\", \"type\": 0},"
                + "{\"id\": 912, \"title\": \"Derby live\", \"dt_start\": \"@now-20m@\", \"dt_finish\": \"@now+40m@\", \"type\": 0},"
                + "{\"id\": 913, \"title\": \"Evening news\", \"dt_start\": \"@now+1h@\", \"dt_finish\": \"@now+2h@\", \"type\": 0}]}");

        OnAirScheduleFragment fragment = OnAirScheduleFragment.getNewInstance(2, false);
        Screen.host(fragment);
        assertTrue(Screen.showsSoon(fragment.getView(), "Derby live"));
        // Gives the first load time to finish, so the refresh starts from a full list rather than
        // racing the first request.
        Screen.idle(1500);

        Screen.pullToRefresh(fragment.getView());
        Screen.idle(1500);

        RecyclerView list = Screen.find(fragment.getView(), RecyclerView.class);
        assertTrue(Screen.shows(list, "Derby live"));
        // The rows are counted one by one here, because shows alone would pass even if a title
        // appeared twice.
        assertEquals(1, rowsShowing(list, "Derby live"));
        assertEquals(1, rowsShowing(list, "Evening news"));
    }

    @Test
    public void tappingTheProgrammeOnAirSwitchesThePlayerToItsChannel() throws Exception {
        // Channel 5: one programme on air now, one later today.
        serveToday(5, "{\"result\": ["
                + "{\"id\": 951, \"title\": \"Cup final live\", \"dt_start\": \"@now-20m@\", \"dt_finish\": \"@now+40m@\", \"type\": 0},"
                + "{\"id\": 952, \"title\": \"Cup final review\", \"dt_start\": \"@now+1h@\", \"dt_finish\": \"@now+2h@\", \"type\": 0}]}");

        OnAirScheduleFragment fragment = OnAirScheduleFragment.getNewInstance(5, false);
        Screen.host(fragment);
        assertTrue(Screen.showsSoon(fragment.getView(), "Cup final live"));
        Screen.tap(fragment.getView(), "Cup final live");

        // on this broadcast the player above the schedule goes back to the channel's live stream
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Null when no broadcast was sent at all, so the assertion message below can say what
        // arrived.
        Intent last = sent.isEmpty() ? null : sent.get(sent.size() - 1);
        assertTrue("a PPV broadcast is sent, got " + last, last != null && "PPV".equals(last.getAction()));
        // -1 is the default for a missing extra, so an intent without type or channel_id fails
        // these checks instead of passing by chance.
        assertEquals(0, last.getIntExtra("type", -1));
        assertEquals(5, last.getIntExtra("channel_id", -1));
    }

    @Test
    public void aChannelWithNoProgrammesShowsTheEmptyRow() throws Exception {
        // An empty result for today, with the other days also empty, should leave exactly one row:
        // the empty-state row.
        serveToday(6, "{\"result\": []}");

        OnAirScheduleFragment fragment = OnAirScheduleFragment.getNewInstance(6, false);
        Screen.host(fragment);
        Screen.idle(1500);

        RecyclerView list = Screen.find(fragment.getView(), RecyclerView.class);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        assertEquals(1, adapter.getItemCount());
        // Builds the holder for row 0's view type; its enclosing class shows which adapter
        // delegate made it.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(list.getContext()), adapter.getItemViewType(0));
        assertEquals(ScheduleEmptyAdapterDelegate.class, row.getClass().getEnclosingClass());
    }

    /** Serves the channel's schedule: these programmes today, none on other days. */
    private static void serveToday(int channel, String programmes) throws Exception {
        // Files under this path are what the backend answers for channel/<channel>/schedule
        // requests.
        Path days = BackendTestRunner.data().resolve("api/v2/channel/" + channel + "/schedule");
        Files.createDirectories(days);
        // "_.json" holds an empty result and covers every day that has no file of its own.
        Files.writeString(days.resolve("_.json"), "{\"result\": []}");
        // Today's file is named with the date as DateUtilsEx.getCorrectedDate formats the current
        // time in yyyy-MM-dd, so the name lines up with the date computed by the app's helper.
        Files.writeString(days.resolve(DateUtilsEx.getCorrectedDate("yyyy-MM-dd", System.currentTimeMillis()) + ".json"), programmes);
    }

    /** How many of the adapter's rows show the text when bound. */
    private static int rowsShowing(RecyclerView list, String text) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        int rows = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new FrameLayout parent for each row keeps these holders off the list itself; every
            // row is created and bound fresh from its view type.
            RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(list.getContext()), adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if (Screen.shows(row.itemView, text)) rows++;
        }
        return rows;
    }
}
