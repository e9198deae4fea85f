/*
 * Robolectric test that gives PlacesLayout two seat lists in a row and, after measuring, checks
 * that only the second list's cells remain as child views.
 */
package ru.zenrovik.android.tickets.ui.places.vector;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import ru.zenrovik.android.models.tickets.SeatItem;

/** The seat grid shows one cell for each seat of the list it was given last. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlacesLayoutTest {

    /**
     * Parses a JSON array into SeatItem objects with Gson; the anonymous TypeToken subclass keeps
     * the generic element type, so each element becomes a SeatItem and not a map.
     */
    private static ArrayList<SeatItem> seats(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<SeatItem>>() { }.getType());
    }

    @Test
    public void aReloadedSeatListReplacesTheCellsOfTheEarlierOne() {
        PlacesLayout grid = new PlacesLayout(RuntimeEnvironment.getApplication());
        grid.setSeats(seats("[{\"seat\": {\"id\": \"A-1-1\", \"row\": 1, \"seat\": 1, \"x\": 1, \"y\": 1}, \"available\": true},"
                + " {\"seat\": {\"id\": \"A-2-3\", \"row\": 2, \"seat\": 3, \"x\": 3, \"y\": 2}, \"available\": true}]"));
        // the data is loaded again, and the sector now has one seat
        grid.setSeats(seats("[{\"seat\": {\"id\": \"A-1-1\", \"row\": 1, \"seat\": 1, \"x\": 1, \"y\": 1}, \"available\": false}]"));
        // The grid is measured before its children are counted, with UNSPECIFIED specs so no size
        // limit applies; one child is expected for the second list's single seat, not three for
        // both lists together.
        grid.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(1, grid.getChildCount());
    }
}
