package com.allatia.tviz2x45.screens.badge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.allatia.tviz2x45.BackendRunner;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Badges: on the first run after start the service tells how many new badges the signed-in user has. */
@RunWith(BackendRunner.class)
public class BadgesServiceTest {

    @Test
    public void firstRunBroadcastsTheNewBadgesCount() throws Exception {
        Files.writeString(BackendRunner.data().resolve("api/v1/apps/1/users/me/badges/new.json"), "[3, 5]");
        BackendRunner.signIn("fan@tviz.example", "fan123"); // binds the service, as BaseActivity does

        Application app = RuntimeEnvironment.getApplication();
        BackendRunner.idleUntil(() -> count(app) != null, 10000);
        assertEquals(Integer.valueOf(2), count(app));
        Files.writeString(BackendRunner.data().resolve("api/v1/apps/1/users/me/badges/new.json"), "[]");
    }

    private static Integer count(Application app) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (Intent intent : sent) {
            if (BadgesService.BADGES_BROADCAST_RECEIVER.equals(intent.getAction())) return intent.getIntExtra(BadgesService.BADGES_SHOWED_COUNT, -1);
        }
        return null;
    }
}
