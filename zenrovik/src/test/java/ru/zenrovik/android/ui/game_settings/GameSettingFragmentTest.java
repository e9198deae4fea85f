package ru.zenrovik.android.ui.game_settings;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.zenrovik.android.R;
import ru.zenrovik.android.Screen;
import ru.zenrovik.android.navigation.Screens;

/** The games' settings opened from their route: the screen is its titled toolbar (its presenter loads nothing). */
@RunWith(RobolectricTestRunner.class)
public class GameSettingFragmentTest {

    @Test
    public void opensWithItsTitledToolbar() throws Exception {
        Fragment fragment = new Screens.GAME_SETTINGS(null).getFragment();
        Screen.host(fragment);
        Screen.idle(200);

        Toolbar toolbar = fragment.getView().findViewById(R.id.toolbar);
        assertEquals("Settings", toolbar.getTitle().toString());
    }
}
