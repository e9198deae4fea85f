/*
 * Creates one TvProgramWidget through the shadow widget manager and waits for its content area to
 * become visible, which happens once the programme has been downloaded. It then checks the first
 * and fifth title rows against the expected programme.
 */
package com.allatia.tviz2x45.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;

import com.allatia.tviz2x45.BackendRunner;
import com.allatia.tviz2x45.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Home-screen widget: it downloads the channel's programme and shows the next five, from the one on air. */
@RunWith(BackendRunner.class)
public class TvProgramWidgetTest {

    @Test
    public void showsTheProgrammeOnAirAndTheNextOnes() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // createWidget runs the provider for a new widget with the tv_program_widget layout and
        // returns that widget's id.
        int id = widgets.createWidget(TvProgramWidget.class, R.layout.tv_program_widget);
        View view = widgets.getViewFor(id);
        // The content view stays hidden until the programme is filled in; this waits up to 10 s.
        BackendRunner.idleUntil(() -> view.findViewById(R.id.content).getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.VISIBLE, view.findViewById(R.id.content).getVisibility());
        assertEquals("Футбол. Спартак - Зенит", ((TextView) view.findViewById(R.id.firstProgramTitleTextView)).getText().toString());
        // fiftsProgramTitleTextView is the fifth row, the last of the five shown.
        assertEquals("Баскетбол. Единая лига", ((TextView) view.findViewById(R.id.fiftsProgramTitleTextView)).getText().toString());
    }
}
