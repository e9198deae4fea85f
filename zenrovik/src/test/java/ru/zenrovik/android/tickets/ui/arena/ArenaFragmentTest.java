package ru.zenrovik.android.tickets.ui.arena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.file.Files;
import java.nio.file.Path;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.R;
import ru.zenrovik.android.Screen;
import ru.zenrovik.android.navigation.Screens;
import ru.zenrovik.android.utils.UtilsMethods;

/**
 * A ticket event's arena opened from its route: the sectors the backend stand-in sells are matched to the drawn
 * stadium by their original ids, and each sector price becomes a price filter button.
 */
@RunWith(BackendTestRunner.class)
public class ArenaFragmentTest {

    @Test
    public void sectorPricesBecomeFilterButtons() throws Exception {
        Fragment fragment = new Screens.TICKETS_ARENA(ArenaFragment.getBundle(77)).getFragment();
        Screen.host(fragment);

        RecyclerView prices = fragment.getView().findViewById(R.id.recyclerViewFilter);
        for (int i = 0; i < 100 && prices.getAdapter().getItemCount() < 2; i++) Screen.idle(100);
        assertEquals(2, prices.getAdapter().getItemCount());
    }

    @Test
    public void aChangedSectorPriceReplacesItsButtonWhenTheArenaIsShownAgain() throws Exception {
        Path stadium = BackendTestRunner.data().resolve("api/v2/tickets/event/77.json");
        String sold = Files.readString(stadium);
        Fragment fragment = new Screens.TICKETS_ARENA(ArenaFragment.getBundle(77)).getFragment();
        AppCompatActivity activity = Screen.host(fragment);
        RecyclerView prices = fragment.getView().findViewById(R.id.recyclerViewFilter);
        for (int i = 0; i < 100 && prices.getAdapter().getItemCount() < 2; i++) Screen.idle(100);
        assertEquals(2, prices.getAdapter().getItemCount());

        Files.writeString(stadium, sold.replace("\"min\": 900", "\"min\": 1000"));
        try {
            // the user comes back from a sector's seats (after the 10 s the program may keep the event's answer):
            // the arena's view is made again and the event reloaded
            Thread.sleep(10_500);
            long loads = eventLoads();
            activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
            for (int i = 0; i < 100 && eventLoads() == loads; i++) Screen.idle(100);
            Screen.idle(1000);
            prices = fragment.getView().findViewById(R.id.recyclerViewFilter);
            assertEquals("the prices 1000 and 1500", 2, prices.getAdapter().getItemCount());
            assertTrue(Screen.shows(prices, UtilsMethods.numFormat(1000) + " " + UtilsMethods.getRuble()));
        } finally {
            Files.writeString(stadium, sold);
        }
    }

    private static long eventLoads() throws Exception {
        return Screen.requests("GET /v2/tickets/event/77"::equals);
    }
}
