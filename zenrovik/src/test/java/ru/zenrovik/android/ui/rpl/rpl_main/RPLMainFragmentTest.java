/*
 * Hosts the tournament hub for an alias whose tournament list is empty and waits for the no-data
 * text.
 */
package ru.zenrovik.android.ui.rpl.rpl_main;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.file.Files;
import java.nio.file.Path;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.R;
import ru.zenrovik.android.Screen;

/** A tournament hub opened by its alias, with what the backend stand-in knows of that alias. */
@RunWith(BackendTestRunner.class)
public class RPLMainFragmentTest {

    @Test
    public void hubOfAnAliasWithNoTournamentSaysSo() throws Exception {
        // An empty result for the "winter" alias's tournament list leaves the hub with no
        // tournament to show.
        Path list = BackendTestRunner.data().resolve("api/v2/tournament/list@alias=winter.json");
        Files.writeString(list, "{\"result\": []}");

        // Passes the alias with -1 as the id argument and the dark theme.
        View screen = Screen.host(RPLMainFragment.getNewInstance(true, "Winter cup", -1, "winter", R.style.AppThemeDark))
                .getWindow().getDecorView();

        assertTrue(Screen.showsSoon(screen, "Нет данных по турниру"));
    }
}
