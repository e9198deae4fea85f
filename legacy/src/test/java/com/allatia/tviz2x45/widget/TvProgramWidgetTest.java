package com.allatia.tviz2x45.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;

import com.allatia.tviz2x45.BackendRunner;
import com.allatia.tviz2x45.R;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Home-screen widget: it downloads the channel's programme and shows the next five, from the one on air. */
@RunWith(BackendRunner.class)
public class TvProgramWidgetTest {

    @Test
    public void showsTheProgrammeOnAirAndTheNextOnes() throws Exception {
        StringBuilder programme = new StringBuilder("[");
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 6; i++) {
            programme.append(i == 0 ? "" : ",").append("{\"id\": ").append(i).append(", \"title\": \"Передача ").append(i)
                    .append("\", \"dt_start\": ").append(now - 1800 + i * 3600).append(", \"dt_finish\": ").append(now + 1800 + i * 3600).append("}");
        }
        Files.writeString(BackendRunner.data().resolve("api/v1/tv/schedules/matchtv.json"), programme.append("]"));

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = widgets.createWidget(TvProgramWidget.class, R.layout.tv_program_widget);
        View view = widgets.getViewFor(id);
        BackendRunner.idleUntil(() -> view.findViewById(R.id.content).getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.VISIBLE, view.findViewById(R.id.content).getVisibility());
        assertEquals("Передача 0", ((TextView) view.findViewById(R.id.firstProgramTitleTextView)).getText().toString());
        assertEquals("Передача 4", ((TextView) view.findViewById(R.id.fiftsProgramTitleTextView)).getText().toString());
    }
}
