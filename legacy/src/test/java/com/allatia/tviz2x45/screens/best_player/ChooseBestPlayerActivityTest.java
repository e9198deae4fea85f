package com.allatia.tviz2x45.screens.best_player;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allatia.tviz2x45.BackendRunner;
import com.allatia.tviz2x45.R;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Best-player voting: the poll opens as the web page's "poll" event opens it, and a choice is sent as the user's vote. */
@RunWith(BackendRunner.class)
public class ChooseBestPlayerActivityTest {

    @Test
    public void choosingAPlayerSendsTheVote() throws Exception {
        BackendRunner.signIn("fan@tviz.example", "fan123");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseBestPlayerActivity.class).putExtra("extras_pool_id", 1);
        ChooseBestPlayerActivity activity = Robolectric.buildActivity(ChooseBestPlayerActivity.class, intent).setup().get();
        View[] choice = new View[1];
        BackendRunner.idleUntil(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            if (list == null) return false;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            choice[0] = list.findViewById(R.id.choiceImageView);
            return choice[0] != null;
        }, 15000);
        choice[0].performClick();

        Path votes = BackendRunner.data().resolve("votes.json");
        BackendRunner.idleUntil(() -> Files.exists(votes), 10000);
        assertTrue(Files.readString(votes).contains("\"token-fan-7\""));
    }

    @Test
    public void closingThePollBeforeItsListArrivesIsSafe() throws Exception {
        BackendRunner.signIn("fan@tviz.example", "fan123");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseBestPlayerActivity.class).putExtra("extras_pool_id", 1);
        // closed without the main looper running, so the answers come to the closed screen
        Robolectric.buildActivity(ChooseBestPlayerActivity.class, intent).create().start().resume().pause().stop().destroy();
        BackendRunner.idleUntil(() -> false, 1000);
    }

    @Test
    public void aPollThatFailsToLoadLeavesAnEmptyList() throws Exception {
        BackendRunner.signIn("fan@tviz.example", "fan123");

        // The stand-in has no poll 2, so the list request fails. It races the user's choice, so the screen is opened
        // a few times for the failed list to answer first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseBestPlayerActivity.class).putExtra("extras_pool_id", 2);
        for (int i = 0; i < 10; i++) {
            ChooseBestPlayerActivity activity = Robolectric.buildActivity(ChooseBestPlayerActivity.class, intent).setup().get();
            BackendRunner.idleUntil(() -> false, 500);
            assertNull(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());
        }
    }
}
