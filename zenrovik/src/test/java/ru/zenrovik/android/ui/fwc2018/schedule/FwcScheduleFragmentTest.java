package ru.zenrovik.android.ui.fwc2018.schedule;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.Screen;
import ru.zenrovik.android.ui.fwc2018.groupInfo.FwcGroupInfoTabFragment;

/** The tournament schedule (the first tab of the tournament screen) lists the matches the backend stand-in serves. */
@RunWith(BackendTestRunner.class)
public class FwcScheduleFragmentTest {

    @Test
    public void listsTheScheduledMatches() throws Exception {
        FwcScheduleFragment fragment = FwcScheduleFragment.getNewInstance();
        Screen.host(fragment);

        View view = fragment.getView();
        assertTrue(Screen.showsSoon(view, "Northland"));
        assertTrue(Screen.shows(view, "2:1"));
        assertTrue(Screen.shows(view, "Westbrook"));
        assertTrue(Screen.shows(view, "--:--"));
    }

    @Test
    public void pullToRefreshLoadsTheScheduleAgain() throws Exception {
        FwcScheduleFragment fragment = FwcScheduleFragment.getNewInstance();
        Screen.host(fragment);
        assertTrue(Screen.showsSoon(fragment.getView(), "Northland"));
        long loads = scheduleRequests();

        Screen.pullToRefresh(fragment.getView());
        Screen.idle(500);

        assertTrue(scheduleRequestedAgain(loads));
    }

    @Test
    public void pullToRefreshLoadsTheScheduleAgainAfterTheScreenIsRecreated() throws Exception {
        FwcScheduleFragment fragment = FwcScheduleFragment.getNewInstance();
        AppCompatActivity activity = Screen.host(fragment);
        assertTrue(Screen.showsSoon(fragment.getView(), "Northland"));
        Fragment.SavedState state = activity.getSupportFragmentManager().saveFragmentInstanceState(fragment);

        // As after a rotation: a new instance from the saved state shows the saved list.
        FwcScheduleFragment recreated = FwcScheduleFragment.getNewInstance();
        recreated.setInitialSavedState(state);
        Screen.host(recreated);
        assertTrue(Screen.showsSoon(recreated.getView(), "Northland"));
        Screen.idle(500);
        long loads = scheduleRequests();

        Screen.pullToRefresh(recreated.getView());
        Screen.idle(500);

        assertTrue(scheduleRequestedAgain(loads));
    }

    @Test
    public void aMatchScreenWithoutItsGameShowsAnEmptyHeader() throws Exception {
        // The match screen of a schedule row, given the match id but no game JSON.
        FwcGroupInfoTabFragment fragment = FwcGroupInfoTabFragment.getNewInstance(FwcGroupInfoTabFragment.getBundleArgument(5101, null));
        Screen.host(fragment);

        assertTrue(Screen.showsSoon(fragment.getView(), "Составы"));
    }

    private static long scheduleRequests() throws Exception {
        return Screen.requests(line -> line.startsWith("GET /v2/wc/match/list"));
    }

    /** Waits up to 10 s until the stand-in has answered one more request for the schedule. */
    private static boolean scheduleRequestedAgain(long before) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (scheduleRequests() > before) return true;
            Screen.idle(100);
        }
        return false;
    }
}
