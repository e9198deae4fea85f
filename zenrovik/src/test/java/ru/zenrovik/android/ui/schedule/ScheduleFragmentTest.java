/*
 * Hosts the schedule fragment for channel 17 with an empty programme answer, then checks that its
 * list holds a single row made by the empty-row delegate.
 */
package ru.zenrovik.android.ui.schedule;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.file.Files;
import java.nio.file.Path;

import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.Screen;
import ru.zenrovik.android.adapterdelegates.onAirSchedule.ScheduleEmptyAdapterDelegate;

/** A channel's schedule screen over the backend stand-in's programmes. */
@RunWith(BackendTestRunner.class)
public class ScheduleFragmentTest {

    @Test
    public void aChannelWithNoProgrammesShowsTheEmptyRow() throws Exception {
        // Channel 17: no programmes on any day.
        Path days = BackendTestRunner.data().resolve("api/v2/channel/17/schedule");
        Files.createDirectories(days);
        Files.writeString(days.resolve("_.json"), "{\"result\": []}");

        ScheduleFragment fragment = ScheduleFragment.getNewInstance(17, "Sport Seventeen");
        Screen.host(fragment);
        // A fixed 1.5 s wait for the load to finish before the adapter is read.
        Screen.idle(1500);

        RecyclerView list = Screen.find(fragment.getView(), RecyclerView.class);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // One item, the empty row, rather than zero.
        assertEquals(1, adapter.getItemCount());
        // The view type of item 0 is turned into a holder inside a throwaway parent, to learn
        // which delegate builds that row.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(list.getContext()), adapter.getItemViewType(0));
        // The holder's class is nested in its delegate, so its enclosing class names the delegate.
        assertEquals(ScheduleEmptyAdapterDelegate.class, row.getClass().getEnclosingClass());
    }
}
