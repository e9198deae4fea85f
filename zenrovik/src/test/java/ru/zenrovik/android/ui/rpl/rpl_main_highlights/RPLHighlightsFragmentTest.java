package ru.zenrovik.android.ui.rpl.rpl_main_highlights;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.R;
import ru.zenrovik.android.Screen;

/** A tournament's highlights list, served by the backend stand-in. */
@RunWith(BackendTestRunner.class)
public class RPLHighlightsFragmentTest {

    @Test
    public void highlightsTheServerRefusesShowTheErrorInsteadOfTheLoader() throws Exception {
        // The stand-in has no highlights for tournament 77 and answers 404.
        RPLHighlightsFragment fragment = RPLHighlightsFragment.getNewInstance(
                RPLHighlightsFragment.getBundleArgument("video", 77, R.style.AppThemeDark));
        Screen.host(fragment);

        assertTrue(Screen.showsSoon(fragment.getView(), "Error load news"));
    }
}
