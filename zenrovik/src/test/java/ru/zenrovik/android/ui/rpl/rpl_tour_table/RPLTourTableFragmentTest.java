package ru.zenrovik.android.ui.rpl.rpl_tour_table;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.R;
import ru.zenrovik.android.Screen;

/** A match card's table: the tournament's standings from the backend stand-in, with the match's two clubs marked. */
@RunWith(BackendTestRunner.class)
public class RPLTourTableFragmentTest {

    @Test
    @Config(qualifiers = "h2000dp")
    public void matchTableListsEveryTeamOfTheTournament() throws Exception {
        Path tournament = Files.createDirectories(BackendTestRunner.data().resolve("api/v2/tournament/10"));
        Files.writeString(tournament.resolve("info.json"), "{\"result\": {\"id\": 10, \"name\": \"Zen Premier\", \"alias\": \"premier\"}}");
        Files.writeString(tournament.resolve("table.json"), "{\"result\": [{\"title\": \"Zen Premier\", \"sport\": {\"id\": 1, \"alias\": \"football\"}, \"items\": ["
                + "{\"team\": {\"id\": 1, \"title\": \"Kestrels\"}, \"place\": 1, \"games\": 12, \"points\": 29},"
                + "{\"team\": {\"id\": 3, \"title\": \"Lynx\"}, \"place\": 2, \"games\": 12, \"points\": 25},"
                + "{\"team\": {\"id\": 2, \"title\": \"Ravens\"}, \"place\": 3, \"games\": 12, \"points\": 18}]}]}");

        // As the match card embeds it, for the match of clubs 1 and 2.
        View screen = Screen.host(RPLTourTableFragment.getNewInstance(10, false, 1, 2, R.style.AppThemeDark, "premier", true))
                .getWindow().getDecorView();

        assertTrue(Screen.showsSoon(screen, "Lynx"));
        assertTrue(Screen.shows(screen, "Kestrels"));
        assertTrue(Screen.shows(screen, "Ravens"));
    }
}
