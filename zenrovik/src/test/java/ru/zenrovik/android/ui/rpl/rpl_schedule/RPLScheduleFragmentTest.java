/*
 * Drives the schedule fragment for tournaments 77 and 78 against JSON answers written under the
 * runner's data directory before the fragment is hosted. Each test writes the calendar answer and
 * the day's match list first, then hosts the fragment and waits on its view. The first test
 * replaces a broken list with a valid one between the failure and the retry click, so the match
 * can only appear if the retry fetches again. The second detaches and reattaches the fragment and
 * checks that the rebuilt tabs hold the one day once.
 */
package ru.zenrovik.android.ui.rpl.rpl_schedule;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.file.Files;
import java.nio.file.Path;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.R;
import ru.zenrovik.android.Screen;
import ru.zenrovik.android.widgets.RoundTab.RoundTabLayout;

/** A tournament's schedule for a sport other than football: one tab per match day of the month, from the calendar. */
@RunWith(BackendTestRunner.class)
public class RPLScheduleFragmentTest {

    /**
     * The single not-started hockey match the retry test waits for, found by its home team's title
     * once the retry has loaded it.
     */
    private static final String MATCH = "{\"date\": \"@now+3h@\", \"status\": \"not_started\", \"id\": \"7701\","
            + " \"home_team\": {\"id\": 5, \"title\": \"Falcons\"}, \"away_team\": {\"id\": 6, \"title\": \"Bears\"},"
            + " \"title\": \"Falcons - Bears\", \"sport\": {\"id\": 2, \"name\": \"Hockey\", \"alias\": \"hockey\"}}";

    /**
     * Writes json as the answer to a request under api/v2/match, with the query carried in the
     * file name (path@key=value.json). Parent folders are created because the data tree may not
     * have them yet. The path is returned so a test can overwrite the answer later.
     */
    private static Path answer(String file, String json) throws Exception {
        Path path = BackendTestRunner.data().resolve("api/v2/match").resolve(file);
        Files.createDirectories(path.getParent());
        return Files.writeString(path, json);
    }

    @Test
    public void retryAfterTheDayFailedToLoadShowsItsMatches() throws Exception {
        // The calendar names one match day, so the screen should have one tab.
        answer("calendar@tournaments[]=77.json", "{\"result\": [\"@now@\"]}");
        // the day's matches fail once (the stand-in answers 500)
        Path day = answer("list@tournament=77.json", "{");
        RPLScheduleFragment fragment = RPLScheduleFragment.getNewInstance(77, R.style.AppThemeDark, "cup", "hockey");
        Screen.host(fragment);
        View retry = null;
        // Polls up to 100 times at 100 ms, about 10 s in all, because the retry button exists only
        // after the failed load has come back.
        for (int i = 0; i < 100 && retry == null; i++) {
            Screen.idle(100);
            retry = fragment.getView().findViewById(R.id.btnRetry);
        }
        assertNotNull("the failed day shows its retry button", retry);

        // The answer is replaced only after the failure, so the match can show only if the click
        // makes a new request.
        Files.writeString(day, "{\"count\": 1, \"limit\": 20, \"offset\": 0, \"result\": [" + MATCH + "]}");
        retry.performClick();

        assertTrue(Screen.showsSoon(fragment.getView(), "Falcons"));
    }

    @Test
    public void aRecreatedScheduleShowsEachMatchDayOnce() throws Exception {
        answer("calendar@tournaments[]=78.json", "{\"result\": [\"@now@\"]}");
        // An empty list for the day, so the page shows its empty-list text both before and after
        // its view is rebuilt.
        answer("list@tournament=78.json", "{\"count\": 0, \"limit\": 20, \"offset\": 0, \"result\": []}");
        RPLScheduleFragment fragment = RPLScheduleFragment.getNewInstance(78, R.style.AppThemeDark, "cup", "hockey");
        AppCompatActivity activity = Screen.host(fragment);
        assertTrue(Screen.showsSoon(fragment.getView(), "Список пуст"));

        // its view made again, as on coming back to it: the calendar is loaded again
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // Both transactions use commitNow, so the view is rebuilt synchronously and the next
        // showsSoon checks the new view.
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertTrue(Screen.showsSoon(fragment.getView(), "Список пуст"));
        // A further 500 ms wait, so a second calendar load has landed before its tabs are counted.
        Screen.idle(500);

        RoundTabLayout tabs = fragment.getView().findViewById(R.id.tabs);
        assertNotNull(tabs.getTab(0));
        // A second tab would mean the same day was added again on top of the first.
        assertNull("one tab for the one match day", tabs.getTab(1));
    }
}
