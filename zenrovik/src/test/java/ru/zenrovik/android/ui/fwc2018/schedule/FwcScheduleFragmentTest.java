package ru.zenrovik.android.ui.fwc2018.schedule;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.Screen;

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
}
