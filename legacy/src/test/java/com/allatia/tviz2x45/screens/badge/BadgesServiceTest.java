/*
 * Runs the badge flow against the test backend by rewriting the file of awarded badge ids that the
 * new-badges request reads. The first test primes Model and sign-in as the splash screen would,
 * opens MainActivity, and watches first the service's broadcast and then the latest dialog. The
 * second test shows a BadgeDialog by hand and closes it on its first frame, so only the close path
 * runs.
 */
package com.allatia.tviz2x45.screens.badge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.allatia.tviz2x45.BackendRunner;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.model.Badge;
import com.allatia.tviz2x45.screens.MainActivity;
import com.allatia.tviz2x45.screens.splash.WelcomeActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Badges: on its first run after start the service only counts the signed-in user's new badges; a badge awarded
 * later, while the main screen runs, is shown there in the badge dialog.
 */
@RunWith(BackendRunner.class)
public class BadgesServiceTest {

    @Test
    public void aBadgeAwardedWhileRunningOpensTheBadgeDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file the backend answers the signed-in user's new-badges request from; each write
        // below changes what the service's next poll receives.
        Path awarded = BackendRunner.data().resolve("api/v1/apps/1/users/me/badges/new.json");
        // Badge 5 is already awarded before the screen opens, so the first run has exactly one id
        // to count.
        Files.writeString(awarded, "[5]");
        try {
            // Marking the welcome screens as seen, then loading app info and channels into Model,
            // gives MainActivity the state it would have after the splash screen.
            app.getSharedPreferences(WelcomeActivity.WELCOME_SHARED_PREFERENCES, 0).edit().putBoolean(WelcomeActivity.IS_SHOWED_WELCOME, true).commit();
            Model.get.setAppInfo(Api.get.init().toBlocking().first());
            Model.get.setChannels(Api.get.getChannels().toBlocking().first());
            TvizApplication.lastBadgesServiceTime = -1; // as in a new process: the service has not run yet
            BackendRunner.signIn("fan@tviz.example", "fan123");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The first run reports its count by broadcast, so this waits up to 10 s for count()
            // to stop returning null.
            BackendRunner.idleUntil(() -> count(app) != null, 10000);
            assertEquals(Integer.valueOf(1), count(app));

            Files.writeString(awarded, "[5, 1]");   // the next poll, 15 s on, finds badge 1
            // Up to 25 s of looper time, enough for the poll interval to pass once more.
            BackendRunner.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BadgeDialog, 25000);
            assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof BadgeDialog);
            BadgeDialog dialog = (BadgeDialog) ShadowDialog.getLatestDialog();
            // The dialog's context wraps the running activity, so the dialog was opened on the
            // main screen and not from some other context.
            assertSame(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
            assertEquals("Первый голос", ((TextView) dialog.findViewById(R.id.badge_title)).getText().toString());
        } finally {
            // Resets the award list whether or not the asserts pass, so no new badges are left
            // behind.
            Files.writeString(awarded, "[]");
        }
    }

    @Test
    public void aBadgeDialogClosedAtOnceLeavesTheScreenRunning() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(WelcomeActivity.WELCOME_SHARED_PREFERENCES, 0).edit().putBoolean(WelcomeActivity.IS_SHOWED_WELCOME, true).commit();
        Model.get.setAppInfo(Api.get.init().toBlocking().first());
        Model.get.setChannels(Api.get.getChannels().toBlocking().first());
        BackendRunner.signIn("fan@tviz.example", "fan123");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Badge badge = new Badge();
        badge.id = 1;
        badge.title = "Первый голос";
        BadgeDialog dialog = new BadgeDialog(activity, badge);
        dialog.show();
        View close = dialog.findViewById(R.id.closeDialog);
        // Runs main-looper tasks one at a time, at most 100, and stops as soon as the close button
        // is attached, so the click lands before later tasks such as the intro animation.
        for (int i = 0; i < 100 && !close.isAttachedToWindow(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();   // up to the dialog's first frame
        }
        close.performClick();   // closed before its 500 ms intro animation starts
        // A second of looper time passes the 500 ms mark, so any animation step still queued runs
        // after the dismissal, and the dialog must still be closed afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }

    /**
     * Returns the count extra of the first broadcast with the badges action, or -1 if it has none;
     * returns null while no such broadcast exists, which keeps idleUntil waiting.
     */
    private static Integer count(Application app) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (Intent intent : sent) {
            if (BadgesService.BADGES_BROADCAST_RECEIVER.equals(intent.getAction())) return intent.getIntExtra(BadgesService.BADGES_SHOWED_COUNT, -1);
        }
        return null;
    }
}
