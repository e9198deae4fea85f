/*
 * Checks the tour-table fragment for tournament 10, whose info and table answers are written as
 * JSON files before the fragment is hosted. matchTable writes those files and returns the hosting
 * window's decor view, which both tests search by text. The first test waits for one team, then
 * checks the others without waiting. The second test swaps the adapter's click listener after the
 * rows show, then checks that a tap reaches the new listener with the tapped row's item.
 */
package ru.zenrovik.android.ui.rpl.rpl_tour_table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.R;
import ru.zenrovik.android.Screen;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.tournament.TourTableItem;
import ru.zenrovik.android.ui.rpl.rpl_tour_table.adapter.RPLTourTableAdapter;

/** A match card's table: the tournament's standings from the backend stand-in, with the match's two clubs marked. */
@RunWith(BackendTestRunner.class)
public class RPLTourTableFragmentTest {

    /** The tournament's table, as a match card of clubs 1 and 2 embeds it. */
    private static View matchTable() throws Exception {
        // createDirectories returns the folder, so both answers are written side by side in it.
        Path tournament = Files.createDirectories(BackendTestRunner.data().resolve("api/v2/tournament/10"));
        Files.writeString(tournament.resolve("info.json"), "{\"result\": {\"id\": 10, \"name\": \"Zen Premier\", \"alias\": \"premier\"}}");
        // Three teams, with club 3 placed between clubs 1 and 2, so the table holds more than the
        // two clubs of the match.
        Files.writeString(tournament.resolve("table.json"), "{\"result\": [{\"title\": \"Zen Premier\", \"sport\": {\"id\": 1, \"alias\": \"football\"}, \"items\": ["
                + "{\"team\": {\"id\": 1, \"title\": \"Kestrels\"}, \"place\": 1, \"games\": 12, \"points\": 29},"
                + "{\"team\": {\"id\": 3, \"title\": \"Lynx\"}, \"place\": 2, \"games\": 12, \"points\": 25},"
                + "{\"team\": {\"id\": 2, \"title\": \"Ravens\"}, \"place\": 3, \"games\": 12, \"points\": 18}]}]}");

        // Clubs 1 and 2 are passed as the match's teams. The decor view is returned so lookups
        // search the whole window.
        return Screen.host(RPLTourTableFragment.getNewInstance(10, false, 1, 2, R.style.AppThemeDark, "premier", true))
                .getWindow().getDecorView();
    }

    /**
     * The tall h2000dp screen gives the list room to lay out every row, so each team's title can
     * be found as text.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void matchTableListsEveryTeamOfTheTournament() throws Exception {
        View screen = matchTable();

        // Waits for one name only: once it shows, the list is bound, and the other two are checked
        // at once.
        assertTrue(Screen.showsSoon(screen, "Lynx"));
        assertTrue(Screen.shows(screen, "Kestrels"));
        assertTrue(Screen.shows(screen, "Ravens"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aTappedTeamReachesTheListenerTheTableGotLast() throws Exception {
        View screen = matchTable();
        // The listener is set only after the rows show, so it is the last one the adapter was
        // given.
        assertTrue(Screen.showsSoon(screen, "Lynx"));

        List<BaseObject> tapped = new ArrayList<>();
        ((RPLTourTableAdapter) screen.<RecyclerView>findViewById(R.id.recyclerView).getAdapter())
                .setOnClickListener((item, action, position) -> tapped.add(item));
        Screen.tap(screen, "Lynx");

        // Exactly one call, so a single tap must not reach the listener twice.
        assertEquals(1, tapped.size());
        assertEquals("Lynx", ((TourTableItem) tapped.get(0)).getTeam().getTitle());
    }
}
