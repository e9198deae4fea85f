/*
 * Checks that a game read from JSON with Gson comes back whole after a parcel round trip,
 * including the nested stadium object.
 */
package ru.zenrovik.android.models.fwc;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A scheduled game keeps its fields through a parcel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduleGameTest {

    @Test
    public void statusNameAndStadiumSurviveAParcel() {
        ScheduleGame game = new Gson().fromJson("{\"id\": 5, \"stage\": \"Final\", \"status_name\": \"Full time\","
                + " \"stadium\": {\"title\": \"Central Arena\"}}", ScheduleGame.class);
        Parcel parcel = Parcel.obtain();
        game.writeToParcel(parcel, 0);
        // The position goes back to 0, so CREATOR reads from the start of what was just written.
        parcel.setDataPosition(0);
        ScheduleGame read = ScheduleGame.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("Full time", read.getStatus_name());
        assertEquals("Central Arena", read.getStadium().getTitle());
        assertEquals(5, read.getId());
    }
}
