package ru.zenrovik.android.tickets.ui.arena;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.R;
import ru.zenrovik.android.Screen;
import ru.zenrovik.android.navigation.Screens;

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
}
