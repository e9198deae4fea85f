package ru.zenrovik.android.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import ru.zenrovik.android.App;
import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.models.auth.LoginResponse;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.preferences.PreferenceHelper;

/**
 * Screens of a signed-in user, opened as the program opens them (deep links, or the main presenter's routes the
 * menus call), showing what the server stand-in sends or stored: Z17 shop orders, Z8 devices and notification
 * settings, daily bonus, month rating, Z3 TV programs (pay-per-view pages and the bought ones), Z6 a second-screen
 * game, Z10 the bonus shop.
 */
@RunWith(BackendTestRunner.class)
public class SignedInScreensTest {
    private ActivityController<MainActivity> main;

    private static void idle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Signs in as the data's user (fan@zenrovik.example, code 1234) and keeps the token as the auth screens do. */
    @Before
    public void signIn() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("zenrovik.backend") + "/v2/security/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write("{\"email\":\"fan@zenrovik.example\",\"password\":\"1234\"}".getBytes(StandardCharsets.UTF_8));
        UserInfo user = new com.google.gson.Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8),
                LoginResponse.class).getResult();
        App.setUserInfo(user);
        PreferenceHelper preferences = new PreferenceHelper(App.applicationContext);
        preferences.saveToken(user.getToken().getAccess_token(), false);
        preferences.saveTokenExpires(user.getToken().getExpires_in());
        preferences.saveTokenExpiresLong(user.getToken().getExpires_in());
        preferences.saveRefreshToken(user.getToken().getRefresh_token());
        preferences.saveUserID(user.getId());
        preferences.setAuthComplete(4);
        preferences.setTutorialShow(false);
        preferences.setTutorialUpdateShow(false);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(300);
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(" | ").append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private void assertShows(String text) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 100 && shown.indexOf(text) < 0; i++) {
            idle(50);
            shown.setLength(0);
            texts(main.get().getWindow().getDecorView(), shown);
        }
        assertTrue("\"" + text + "\" not in" + shown, shown.indexOf(text) >= 0);
    }

    private void open(String link) {
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    private static void store(String file, String json) throws Exception {
        Path path = BackendTestRunner.data().resolve("users/1/" + file);
        Files.createDirectories(path.getParent());
        Files.writeString(path, json);
    }

    @Test
    public void ordersListShowsTheStoredOrders() throws Exception {
        store("orders.json", "[{\"id\": 7, \"created_at\": \"2026-12-01T10:00:00+00:00\", \"status_name\": \"Paid\", \"count\": 1,"
                + " \"price\": 150, \"images\": [], \"items\": []}]");
        open("matchtvclub://screens?type=myorders");
        assertShows("Paid");
    }

    @Test
    public void profileListsDevicesAndNotificationSettings() throws Exception {
        store("devices.json", "[{\"id\": \"d1\", \"device_model\": \"Pixel 7\", \"device_name\": \"Kitchen phone\", \"device_type\": \"mobile\"}]");
        main.get().mPresenter.navigateToProfileDevices();
        assertShows("Kitchen phone");
        main.get().mPresenter.navigateToSettingsNotifications();
        assertShows("Match start");
    }

    @Test
    public void tvProgramsListThePayPerViewPagesAndTheBoughtOnes() throws Exception {
        Path bought = BackendTestRunner.data().resolve("api/v2/user/ppv/list.json");
        String none = Files.readString(bought);
        Files.writeString(bought, "{\"result\": [{\"id\": 880, \"scheduleEvent\": {\"id\": 71, \"ppv_id\": 71, \"ppv_purchased\": true,"
                + " \"title\": \"Boxing night replay\", \"dt_start\": \"@now+2h@\", \"dt_finish\": \"@now+5h@\"}}]}");
        try {
            main.get().mPresenter.navigateToTvPrograms(-1);
            assertShows("Boxing night: main card");
            assertShows("Boxing night replay");
        } finally {
            Files.writeString(bought, none);
        }
    }

    @Test
    public void secondScreenGameShowsItsMatch() {
        open("matchtvclub://screens?type=secondscreen&id=41");
        assertShows("CIT");
        assertShows("1st half");
    }

    @Test
    public void bonusShopListsTheShops() {
        open("matchtvclub://screens?type=epn");
        assertShows("7%");
    }

    @Test
    public void dailyBonusListsTheUsersBonuses() {
        open("matchtvclub://screens?type=everydaybonus");
        assertShows("Day 2: 20 coins");
    }

    @Test
    public void monthRatingPagesTheMonths() throws Exception {
        Path rating = BackendTestRunner.data().resolve("api/v2/game/rating");
        Files.createDirectories(rating.resolve("month/_"));
        Files.writeString(rating.resolve("months.json"), "{\"result\": [\"@now@\", \"@now-31d@\"]}");
        Files.writeString(rating.resolve("month/_/list.json"), "{\"count\": 1, \"result\": [{\"user\": {\"id\": 7, \"username\": \"ravenfan\"}, \"points\": 30, \"rank\": 1}]}");
        main.get().mPresenter.navigateToMonthRating();
        assertShows("ravenfan");
    }
}
