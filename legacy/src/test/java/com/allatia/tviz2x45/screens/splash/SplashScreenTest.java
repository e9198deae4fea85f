/*
 * Checks where the splash screen leads in three start-up states: a fresh install, a later run with
 * a banner on offer, and no network. Each test builds SplashScreen, lets the looper run while the
 * backend answers, and reads the next started activity from the application's shadow. The first
 * test also checks what the splash put into Model.
 */
package com.allatia.tviz2x45.screens.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.allatia.tviz2x45.BackendRunner;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.no_internet.NoInternetActivity;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Start: the splash loads the app's data from the backend and goes on (welcome on first run, then the banner); offline it opens NoInternetActivity. */
@RunWith(BackendRunner.class)
public class SplashScreenTest {

    /**
     * JUnit makes a new instance for each test, so each test gets the application of its own run.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunLoadsConfigAndChannelsThenShowsWelcome() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).setup();
        Intent[] next = new Intent[1];
        // getNextStartedActivity hands each intent out once, so the lambda keeps the one it finds
        // in the array instead of asking again after the wait.
        BackendRunner.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 20000);
        assertNotNull(next[0]);
        assertEquals(WelcomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(Model.get.getChannels().isEmpty());
        assertFalse(Model.get.getAppInfo().getWelcome_screens().isEmpty());
    }

    @Test
    public void laterRunShowsTheSplashBanner() throws Exception {
        BackendRunner.giveDeviceId();
        // One banner in the splash banner list makes the banner screen the next step.
        Files.writeString(BackendRunner.data().resolve("banner/show/splash.json"), "[{\"id\": 5, \"image\": \"\", \"title\": \"Финал\"}]");
        // With the welcome screens marked as seen, the splash goes past WelcomeActivity.
        app.getSharedPreferences(WelcomeActivity.WELCOME_SHARED_PREFERENCES, 0).edit().putBoolean(WelcomeActivity.IS_SHOWED_WELCOME, true).commit();
        Robolectric.buildActivity(SplashScreen.class).setup();
        Intent[] next = new Intent[1];
        BackendRunner.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 20000);
        assertEquals(BannerActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void offlineOpensNoInternetScreen() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network info is what the splash reads as being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashScreen.class).setup();
        // A condition that is never true just lets 300 ms of looper time pass.
        BackendRunner.idleUntil(() -> false, 300);
        assertEquals(NoInternetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
