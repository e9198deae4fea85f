/*
 * Robolectric tests that sign a user in over HTTP, open screens of MainActivity through deep-link
 * intents or calls on its presenter, and check what the window shows. Before a screen opens, a
 * test writes JSON files under BackendTestRunner.data(), and the backend at the zenrovik.backend
 * property answers the screen's requests from them. Some tests overwrite a shared data file and
 * put its old content back in a finally block. The idle helper waits real time for network threads
 * and also moves the main looper's clock forward. assertShows repeats idle until the expected text
 * is among the visible texts.
 */
package ru.zenrovik.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import ru.zenrovik.android.App;
import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.R;
import ru.zenrovik.android.Screen;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.auth.LoginResponse;
import ru.zenrovik.android.models.shop.v1.CartItem;
import ru.zenrovik.android.models.tickets.OrderInfo;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.services.FCMRefreshTokenService;
import ru.zenrovik.android.tickets.ui.reserve.TicketReserveFragment;
import ru.zenrovik.android.shop.ui.cart_v1.adapters.CartAdapterV1;
import ru.zenrovik.android.ui.dialogs.ClubSelectorDialogFragment;
import ru.zenrovik.android.ui.game.GameFragment;
import ru.zenrovik.android.ui.profile_ppv.adapters.ProfilePPVAdapter;
import ru.zenrovik.android.ui.profile_ticket_orders.adapters.TicketOrdersAdapter;
import ru.zenrovik.android.web.WebFragment;

/**
 * Screens of a signed-in user, opened as the program opens them (deep links, or the main presenter's routes the
 * menus call), showing what the server stand-in sends or stored: shop orders, the profile's screens (devices,
 * notifications and their settings, daily bonus, month rating), TV programs (pay-per-view pages and the bought ones),
 * coin offers, a ticket order, a second-screen game with its items, the bonus shop; a refreshed push token goes to the
 * server when the main screen starts.
 */
@RunWith(BackendTestRunner.class)
public class SignedInScreensTest {
    /**
     * Controller for the activity under test, built in signIn and replaced by
     * recreateFromSavedState. Tests therefore call main.get() again after a recreation instead of
     * keeping the old activity.
     */
    private ActivityController<MainActivity> main;

    /**
     * Two clocks move here: Thread.sleep gives background HTTP and socket threads real time to
     * answer, then the paused main looper runs every task due within the same span. For example,
     * idle(50) waits 50 ms and also runs callbacks posted with delays up to 50 ms.
     */
    private static void idle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Puts the interrupt flag back so the interruption is not lost; the looper is still
            // advanced below.
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Signs in as the data's user (fan@zenrovik.example, code 1234) and keeps the token as the auth screens do. */
    @Before
    public void signIn() throws Exception {
        // Logs in with a plain HTTP POST rather than through the sign-in screens, so each test
        // starts from the same account without driving that UI.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("zenrovik.backend") + "/v2/security/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write("{\"email\":\"fan@zenrovik.example\",\"password\":\"1234\"}".getBytes(StandardCharsets.UTF_8));
        // Reads the whole response and parses it with Gson into LoginResponse; getResult yields
        // the UserInfo whose token fields are saved below. If login fails with an HTTP error,
        // getInputStream throws and the setup fails before any test runs.
        UserInfo user = new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8),
                LoginResponse.class).getResult();
        App.setUserInfo(user);
        PreferenceHelper preferences = new PreferenceHelper(App.applicationContext);
        // All of these values are written before the activity is built, so anything MainActivity
        // reads from PreferenceHelper when it is created already sees a finished sign-in with the
        // tutorials turned off.
        preferences.saveToken(user.getToken().getAccess_token(), false);
        preferences.saveTokenExpires(user.getToken().getExpires_in());
        preferences.saveTokenExpiresLong(user.getToken().getExpires_in());
        preferences.saveRefreshToken(user.getToken().getRefresh_token());
        preferences.saveUserID(user.getId());
        preferences.setAuthComplete(4);
        preferences.setTutorialShow(false);
        preferences.setTutorialUpdateShow(false);
        // setup() takes the activity through create, start, resume and visible. The short idle
        // lets its first requests answer before the test begins.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(300);
    }

    /**
     * Walks the view tree depth-first and appends the text of each visible TextView, with " | "
     * before it. The visibility check returns before any descent, so a hidden parent hides its
     * whole subtree. Only the view's own visibility flag counts: alpha and position inside a
     * scrolled parent are ignored.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(" | ").append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Polls up to 100 times with idle(50), about five seconds of real and looper time. Each round
     * rebuilds the snapshot from the decor view and stops once the text is found. The failure
     * message carries the last snapshot. An empty text matches at once, since indexOf("") is 0.
     */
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
        // newIntent hands the link to the running activity, as a deep link arrives when the app is
        // already open. The route comes from the type and id query parameters.
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /** As after a rotation or the end of the app's process: the main screen is made again from what it saved. */
    private void recreateFromSavedState() {
        Bundle saved = new Bundle();
        // The order matters: saveInstanceState fills the bundle before destroy. setup(saved) then
        // passes it to the new activity's onCreate and onRestoreInstanceState, and the fragment
        // manager rebuilds the fragments it had saved from it.
        main.pause().stop().saveInstanceState(saved).destroy();
        main = Robolectric.buildActivity(MainActivity.class).setup(saved);
    }

    private static void store(String file, String json) throws Exception {
        // Files of the signed-in user go under users/1/, matching the user whose data the backend
        // serves.
        answer("users/1/" + file, json);
    }

    /** Gives the stand-in the data file it answers from (a path under its data folder). */
    private static void answer(String file, String json) throws Exception {
        // The path is relative to the data folder. createDirectories lets a nested file like
        // api/v2/game/41/items.json be written even when its folders do not exist yet. writeString
        // replaces any earlier content.
        Path path = BackendTestRunner.data().resolve(file);
        Files.createDirectories(path.getParent());
        Files.writeString(path, json);
    }

    @Test
    public void ordersListShowsTheStoredOrders() throws Exception {
        // One paid order; the my-orders deep link must list it with its status name.
        store("orders.json", "[{\"id\": 7, \"created_at\": \"2026-12-01T10:00:00+00:00\", \"status_name\": \"Paid\", \"count\": 1,"
                + " \"price\": 150, \"images\": [], \"items\": []}]");
        open("matchtvclub://screens?type=myorders");
        assertShows("Paid");
    }

    @Test
    public void profileScreensShowTheUsersData() throws Exception {
        // Walks five profile screens in a row. Each screen's data file is written before the call
        // that opens it, because the screen asks for its data when it opens. The settings and
        // daily-bonus checks use data that is already in the data folder.
        store("devices.json", "[{\"id\": \"d1\", \"device_model\": \"Pixel 7\", \"device_name\": \"Kitchen phone\", \"device_type\": \"mobile\"}]");
        main.get().mPresenter.navigateToProfileDevices();
        assertShows("Kitchen phone");
        answer("api/v2/notification/list.json", "{\"result\": [{\"id\": 31, \"text\": \"City - United starts in 15 minutes\","
                + " \"created_at\": \"@now-15m@\", \"readed\": false, \"type\": {\"id\": 2, \"alias\": \"matches\", \"title\": \"Match alerts\"}}]}");
        main.get().mPresenter.navigateToNotifications();
        assertShows("City - United starts in 15 minutes");
        main.get().mPresenter.navigateToSettingsNotifications();
        assertShows("Match start");
        open("matchtvclub://screens?type=everydaybonus");
        assertShows("Day 2: 20 coins");
        // The month list answers two months, and the rating list answers one row; the screen must
        // show that row's username.
        answer("api/v2/game/rating/months.json", "{\"result\": [\"@now@\", \"@now-31d@\"]}");
        answer("api/v2/game/rating/month/_/list.json", "{\"count\": 1, \"result\": [{\"user\": {\"id\": 7, \"username\": \"ravenfan\"}, \"points\": 30, \"rank\": 1}]}");
        main.get().mPresenter.navigateToMonthRating();
        assertShows("ravenfan");
    }

    @Test
    public void notificationSettingsShowTheServersStateOverTheLocallySavedOne() {
        // Saves false for the "goal" switch locally, using commit so the write is finished before
        // the screen opens. The assertion below expects the switch to be checked, so the screen
        // must not keep the local false.
        PreferenceManager.getDefaultSharedPreferences(App.applicationContext).edit().putBoolean("goal", false).commit();
        main.get().mPresenter.navigateToSettingsNotifications();
        assertShows("Goals");
        // The fragment in R.id.container is the screen now shown; the cast fails if another screen
        // is there.
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) main.get().getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(settings.<SwitchPreferenceCompat>findPreference("goal").isChecked());
    }

    @Test
    public void coinOffersShowTheirPrices() {
        main.get().mPresenter.navigateToProductCoins();
        assertShows("Buy for 149");
    }

    @Test
    public void retryOnAChannelsSubscriptionsListsThatChannelsOnes() throws Exception {
        // a broken answer, which the stand-in turns into an HTTP 500
        answer("api/v2/product/list@channel=7.json", "{");
        // Opens channel 7's subscriptions while its data file holds invalid JSON, so the first
        // load fails and the error screen appears.
        main.get().mPresenter.navigateToProductsSubscribe(7, "", 0, false);
        assertShows("Error");
        // The file is fixed before the retry tap, so the request sent by the retry gets the valid
        // list. requireView throws if the fragment has no view.
        answer("api/v2/product/list@channel=7.json", "{\"result\": [{\"id\": 3, \"name\": \"Channel 7 pack\", \"price\": {\"google\": {\"min\": 99}}, \"icon\": {\"url\": \"@base@/img/p3.png\"}}]}");
        main.get().getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.btnRetry).performClick();
        assertShows("Channel 7 pack");
    }

    @Test
    public void ticketOrderShowsItsMatchAndTickets() throws Exception {
        // %1$d uses the first argument again for the logo path. For example, String.format(club,
        // 1, "City", "CIT") gives id 1, title City, abbr CIT and logo club1.png.
        String club = "{\"id\": %d, \"title\": \"%s\", \"abbr\": \"%s\", \"logo\": {\"url\": \"@base@/img/club%1$d.png\"}}";
        String event = "{\"id\": 77, \"name\": \"City - United\", \"date\": \"@now+5d@\", \"club_home\": " + String.format(club, 1, "City", "CIT")
                + ", \"club_away\": " + String.format(club, 2, "United", "UTD") + "}";
        String seat = "{\"id\": \"A-1-2\", \"row\": 1, \"seat\": 2, \"price\": 1500, \"sector\": {\"id\": \"A\", \"sector\": \"A\", \"block\": \"East\"}}";
        // One order with one seat; the screen must show the away club's abbreviation and a label
        // for its first ticket.
        store("tickets_orders.json", "[{\"id\": 1, \"original_id\": 1, \"event\": " + event + ", \"items\": [{\"price\": 1500, \"seat\": " + seat
                + ", \"print\": \"@base@/tickets/order/1/print\", \"bar_code_image\": {\"url\": \"@base@/img/barcode.png\"}}],"
                + " \"created_at\": \"@now-1h@\", \"updated_at\": \"@now-1h@\", \"expired_at\": \"@now+14m@\", \"items_count\": 1,"
                + " \"status\": \"new\", \"pay_status\": \"paid\", \"printed\": false, \"sum\": 1500}]");
        open("matchtvclub://screens?type=mytickets&id=1");
        assertShows("UTD");
        assertShows("Ticket 1");
    }

    @Test
    public void leavingAnUnpaidTicketOrderBeforeItsReservationEndsKeepsTheAppRunning() throws Exception {
        // A pattern with a literal 'Z' plus the UTC zone gives an ISO UTC timestamp. Here it marks
        // the expiry 120000 ms, two minutes, after the current time.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String club = "{\"id\": %d, \"abbr\": \"%s\", \"logo\": {\"url\": \"@base@/img/club%1$d.png\"}}";
        store("tickets_orders.json", "[{\"id\": 2, \"original_id\": 2, \"event\": {\"id\": 77, \"date\": \"@now+5d@\", \"club_home\": "
                + String.format(club, 1, "CIT") + ", \"club_away\": " + String.format(club, 2, "UTD") + "}, \"items\": [], \"sum\": 1500,"
                + " \"pay_status\": \"not_paid\", \"expired_at\": \"" + iso.format(Calendar.getInstance().getTimeInMillis() + 120_000L) + "\"}]");
        open("matchtvclub://screens?type=mytickets&id=2");
        assertShows("UTD");
        // the user leaves before the reservation's two minutes are up
        main.pause().stop().destroy();
        // Moves the looper three minutes ahead, past the two-minute expiry, after the activity is
        // gone. Any callback the screen scheduled for that time runs here. The test has no
        // assertion and passes if this throws nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
    }

    @Test
    public void tvProgramsListThePayPerViewPagesAndTheBoughtOnes() throws Exception {
        // The bought-programs file already exists in the data folder; readString throws if it does
        // not. Its content is kept in none and written back in finally, so other tests see the
        // original list.
        Path bought = BackendTestRunner.data().resolve("api/v2/user/ppv/list.json");
        String none = Files.readString(bought);
        Files.writeString(bought, "{\"result\": [{\"id\": 880, \"scheduleEvent\": {\"id\": 71, \"ppv_id\": 71, \"ppv_purchased\": true,"
                + " \"title\": \"Boxing night replay\", \"dt_start\": \"@now+2h@\", \"dt_finish\": \"@now+5h@\"}}]}");
        try {
            main.get().mPresenter.navigateToTvPrograms(-1);
            // The pay-per-view page title comes from the existing data; the bought title comes
            // from the file written above.
            assertShows("Boxing night: main card");
            assertShows("Boxing night replay");
        } finally {
            Files.writeString(bought, none);
        }
    }

    @Test
    public void boughtProgramsScrolledWhileAPullReloadsThem() throws Exception {
        // Builds 30 bought rows titled Replay 1 to Replay 30 with ids 801 to 830; a comma goes
        // before every row but the first. For i = 2 the row is {"id": 802, ... "title": "Replay
        // 2", ...}. Thirty rows are enough to let the list scroll.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 30; i++) {
            rows.append(i > 1 ? ", " : "").append("{\"id\": ").append(800 + i).append(", \"scheduleEvent\": {\"id\": ").append(i)
                    .append(", \"ppv_id\": ").append(i).append(", \"ppv_purchased\": true, \"title\": \"Replay ").append(i)
                    .append("\", \"dt_start\": \"@now+2h@\", \"dt_finish\": \"@now+5h@\"}}");
        }
        Path bought = BackendTestRunner.data().resolve("api/v2/user/ppv/list.json");
        String none = Files.readString(bought);
        Files.writeString(bought, "{\"result\": [" + rows + "]}");
        try {
            main.get().mPresenter.navigateToProfilePPV();
            assertShows("Replay 1");
            // the shown list settles, as it has before a user pulls it
            idle(500);
            View screen = main.get().getSupportFragmentManager().findFragmentById(R.id.container).getView();
            // the user pulls the list down, then scrolls before the reload answers
            Screen.pullToRefresh(screen);
            // Scrolls 1500 px while the reload started by the pull is still pending. The check
            // below then needs the screen to still show the list once it settles.
            screen.<RecyclerView>findViewById(R.id.recyclerView).scrollBy(0, 1500);
            assertShows("Replay 1");
        } finally {
            Files.writeString(bought, none);
        }
    }

    @Test
    public void retryOnTheBoughtProgramsReachesTheListenerTheListGotLast() throws Exception {
        Path bought = BackendTestRunner.data().resolve("api/v2/user/ppv/list.json");
        String none = Files.readString(bought);
        // the list fails (the stand-in answers 500)
        Files.writeString(bought, "{");
        try {
            main.get().mPresenter.navigateToProfilePPV();
            View screen = null;
            View retry = null;
            // The container's view and its retry button appear only after the failed load, so the
            // loop polls for them for up to five seconds. screen stays null while the fragment has
            // no view yet.
            for (int i = 0; i < 100 && retry == null; i++) {
                idle(50);
                screen = main.get().getSupportFragmentManager().findFragmentById(R.id.container).getView();
                retry = screen == null ? null : screen.findViewById(R.id.btnRetry);
            }
            assertTrue("the failed list shows its retry button", retry != null);

            List<Integer> actions = new ArrayList<>();
            ((ProfilePPVAdapter) screen.<RecyclerView>findViewById(R.id.recyclerView).getAdapter())
                    .setOnClickListener((item, action, position) -> actions.add(action));
            retry.performClick();
            assertEquals(List.of(ButtonsConst.RETRY), actions);
        } finally {
            Files.writeString(bought, none);
        }
    }

    @Test
    public void secondScreenGameShowsItsMatch() throws Exception {
        // One active poll for game 41. The match header's club abbreviation and period label come
        // from the game's info data.
        answer("api/v2/game/41/items.json", "{\"result\": [{\"id\": 601, \"type\": \"poll\", \"status\": \"active\", \"text\": \"Who is the player of the half?\","
                + " \"published\": true, \"published_at\": \"@now-5m@\", \"ttl\": 600, \"win_points\": 10, \"answers\": [{\"id\": 1, \"text\": \"City No. 9\"}]}]}");
        open("matchtvclub://screens?type=secondscreen&id=41");
        assertShows("CIT");
        assertShows("1st half");
        // the game's items under the match header
        assertShows("Who is the player of the half?");
        assertShows("City No. 9");
    }

    @Test
    public void refreshedPushTokenIsUploadedWhenTheMainScreenStarts() throws Exception {
        // Builds and creates the push service, then calls onNewToken directly, as the messaging
        // library would. A fresh MainActivity is then built, and Screen.requestedSoon waits for a
        // request body that carries the new token.
        Robolectric.buildService(FCMRefreshTokenService.class).create().get().onNewToken("tok-refreshed");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Screen.requestedSoon("\"push_token\":\"tok-refreshed\""));
    }

    @Test
    public void bonusShopListsTheShops() {
        // The bonus-shop deep link must list the shops; "7%" is text from the existing data.
        open("matchtvclub://screens?type=epn");
        assertShows("7%");
    }

    @Test
    public void cartRowOfAnOfferWithoutItsProductShowsNoOtherRowsPrice() {
        // Row 0's offer carries a product with a price of 900; row 1's offer has no product at
        // all.
        List<BaseObject> rows = new ArrayList<>();
        rows.add(new Gson().fromJson("{\"offer\": {\"id\": \"601\", \"name\": \"Scarf\", \"product\": {\"id\": 60, \"name\": \"Scarf\","
                + " \"price\": 900, \"single_offer\": true}}, \"quantity\": 2}", CartItem.class));
        rows.add(new Gson().fromJson("{\"offer\": {\"id\": \"701\", \"name\": \"Cap\"}, \"quantity\": 1}", CartItem.class));
        CartAdapterV1 adapter = new CartAdapterV1(main.get(), rows, null);
        // One holder is created with row 0's view type, bound to row 0, recycled, and then bound
        // to row 1, as a RecyclerView reuses rows. The empty-text checks then show that nothing
        // from row 0's price or caption is left. This relies on both rows having the same view
        // type.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(main.get()), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // the row scrolls away and its holder comes back for the second cart item
        adapter.onViewRecycled(row);
        adapter.bindViewHolder(row, 1);
        assertEquals("", row.itemView.<TextView>findViewById(R.id.txtPrice).getText().toString());
        assertEquals("", row.itemView.<TextView>findViewById(R.id.txtNavCaption).getText().toString());
    }

    @Test
    public void ticketOrderRowStaysOpenWhenTheOrderItShowedBeforeExpires() {
        // %1$d gives original_id the same value as id, and %s adds an optional expired_at field.
        // For example, String.format(order, 2, "") ends with "not_paid"} and has no expiry field.
        String order = "{\"id\": %d, \"original_id\": %1$d, \"event\": {\"id\": 77, \"date\": \"2026-12-20T18:00:00Z\", \"location\": {\"name\": \"Arena\"},"
                + " \"club_home\": {\"full_name\": \"City\"}, \"club_away\": {\"full_name\": \"United\"}}, \"items_count\": 1, \"sum\": 1500,"
                + " \"status\": \"unpaid\", \"pay_status\": \"not_paid\"%s}";
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String inTwoMinutes = iso.format(Calendar.getInstance().getTimeInMillis() + 120_000L);
        List<BaseObject> rows = new ArrayList<>();
        rows.add(new Gson().fromJson(String.format(order, 1, ", \"expired_at\": \"" + inTwoMinutes + "\""), OrderInfo.class));
        rows.add(new Gson().fromJson(String.format(order, 2, ""), OrderInfo.class));
        TicketOrdersAdapter adapter = new TicketOrdersAdapter(main.get(), rows, null);
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(main.get()), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // the row scrolls away and its holder comes back for the second order, which has no time limit
        adapter.onViewRecycled(row);
        adapter.bindViewHolder(row, 1);
        // Order 1 expires in two minutes; order 2 has no limit. After the holder is rebound to
        // order 2, three minutes pass and it is bound again. Its status text must be unchanged and
        // the row must still be enabled, so a timer started for order 1 must not change the holder
        // that now shows order 2.
        String status = row.itemView.<TextView>findViewById(R.id.txtStatus).getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        adapter.bindViewHolder(row, 1);
        assertEquals(status, row.itemView.<TextView>findViewById(R.id.txtStatus).getText().toString());
        assertTrue("the second order can still be opened", row.itemView.isEnabled());
    }

    @Test
    public void aTextNoteOnTheGameSocketLeavesTheGameOnScreen() throws Exception {
        answer("api/v2/game/41/items.json", "{\"result\": [{\"id\": 601, \"type\": \"poll\", \"status\": \"active\", \"text\": \"Who is the player of the half?\","
                + " \"published\": true, \"published_at\": \"@now-5m@\", \"ttl\": 600, \"win_points\": 10, \"answers\": [{\"id\": 1, \"text\": \"City No. 9\"}]}]}");
        // Counts the socket openings for game 41 that came before this test, so the loop below
        // waits for a new one.
        long opened = Screen.requests("WS open game:41"::equals);
        open("matchtvclub://screens?type=secondscreen&id=41");
        assertShows("Who is the player of the half?");
        for (int i = 0; i < 100 && Screen.requests("WS open game:41"::equals) <= opened; i++) idle(100);
        // Once the screen's socket is open, pushes a game_note message to game:41 through the
        // backend's HTTP endpoint. Reading the response finishes the request before the test goes
        // on.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("zenrovik.backend") + "/stand-in/ws/game:41").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write("{\"type\": \"game_note\", \"message\": \"Kick-off of the second half is delayed\"}".getBytes(StandardCharsets.UTF_8));
        c.getInputStream().readAllBytes();
        // Gives the socket thread and the looper a second to handle the note; the poll below needs
        // the game's item still shown.
        idle(1000);
        assertShows("Who is the player of the half?");
    }

    @Test
    public void gameRatingScrolledOnReturnBeforeItReloads() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 30; i++) {
            // Thirty rating rows: player1 to player30, with points 300 - i and rank i. For
            // example, player1 has 299 points and rank 1. Count 30, limit 30 and offset 0 make it
            // a single full page.
            rows.append(i > 1 ? ", " : "").append("{\"user\": {\"id\": ").append(100 + i).append(", \"username\": \"player")
                    .append(i).append("\"}, \"points\": ").append(300 - i).append(", \"rank\": ").append(i).append("}");
        }
        answer("api/v2/game/41/rating/list.json", "{\"count\": 30, \"limit\": 30, \"offset\": 0, \"result\": [" + rows + "]}");
        main.get().mPresenter.navigateToGameRating(41);
        assertShows("player1");
        // The list is kept from before pause and resume. The scroll below acts on it while the
        // reload that follows the return is still pending.
        RecyclerView list = main.get().getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.recyclerView);
        // the user leaves the screen, comes back and scrolls before the reload answers
        main.pause().resume();
        list.scrollBy(0, 1500);
        assertShows("player1");
    }

    @Test
    public void prizesScrolledOnReturnBeforeTheyReload() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 30; i++) {
            // Thirty prizes, each with a 16×9 image, so the list is long enough to scroll.
            rows.append(i > 1 ? ", " : "").append("{\"text\": \"Prize ").append(i)
                    .append("\", \"image\": {\"url\": \"@base@/img/club1.png\", \"width\": 16, \"height\": 9}}");
        }
        answer("api/v2/prize/list.json", "{\"result\": [" + rows + "]}");
        main.get().mPresenter.navigateToPrizes();
        assertShows("Prize 1");
        RecyclerView list = main.get().getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.recyclerView);
        // the user leaves the screen, comes back and scrolls before the reload answers
        main.pause().resume();
        list.scrollBy(0, 1500);
        assertShows("Prize 1");
    }

    @Test
    public void retryUnderAFilteredGameTabReloadsThatTab() throws Exception {
        // Game 42 uses game 41's info file as its own, so only its items differ.
        answer("api/v2/game/42/info.json", Files.readString(BackendTestRunner.data().resolve("api/v2/game/41/info.json")));
        answer("api/v2/game/42/items.json", "{\"result\": [{\"id\": 611, \"type\": \"poll\", \"status\": \"end\", \"text\": \"Who opened the scoring?\","
                + " \"published\": true, \"published_at\": \"@now-25m@\", \"ttl\": 600, \"win_points\": 10, \"answers\": [{\"id\": 1, \"text\": \"City No. 9\"}]}]}");
        // The active-items request gets an error object, and its message must show under the
        // filtered tab.
        answer("api/v2/game/42/items@status=active.json", "{\"error\": {\"title\": \"Error\", \"message\": \"Items are being updated\"}}");
        open("matchtvclub://screens?type=secondscreen&id=42");
        assertShows("Who opened the scoring?");
        Fragment tab = main.get().getSupportFragmentManager().findFragmentById(R.id.container);
        View game = null;
        // The GameFragment is a child of the container's fragment. If none is found, game stays
        // null and the tap below throws.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) if (f instanceof GameFragment) game = f.getView();
        // the "Новые" (new) tab asks for the active items
        game.findViewById(167801).performClick();
        assertShows("Items are being updated");
        // The active-items file is fixed before the retry tap, so the retry must ask for the same
        // filtered tab and show its new item.
        answer("api/v2/game/42/items@status=active.json", "{\"result\": [{\"id\": 612, \"type\": \"poll\", \"status\": \"active\", \"text\": \"Who scores next?\","
                + " \"published\": true, \"published_at\": \"@now-1m@\", \"ttl\": 600, \"win_points\": 10, \"answers\": [{\"id\": 1, \"text\": \"United No. 7\"}]}]}");
        game.findViewById(R.id.btnRetry).performClick();
        assertShows("Who scores next?");
    }

    @Test
    public void dailyBonusShowsAgainWhenTheAppComesBackAfterItsProcessWasEnded() {
        // The bonus screen must show its data both before and after the activity is rebuilt from
        // its saved state.
        open("matchtvclub://screens?type=everydaybonus");
        assertShows("Day 2: 20 coins");
        recreateFromSavedState();
        assertShows("Day 2: 20 coins");
    }

    @Test
    public void clubsTheUserCheckedStayCheckedAfterTheAppWasLeftForAMoment() throws Exception {
        answer("api/v2/directory/sport-teams.json", "{\"result\": [{\"id\": 1, \"title\": \"City\"}, {\"id\": 2, \"title\": \"United\"}]}");
        // The dialog's decor view exists only after getDialog() returns non-null, so the loop
        // polls for it until the club list shows City, for up to five seconds.
        ClubSelectorDialogFragment clubs = ClubSelectorDialogFragment.getNewInstance(null);
        clubs.show(main.get().getSupportFragmentManager(), "clubs");
        View dialog = null;
        for (int i = 0; i < 100 && (dialog == null || !Screen.shows(dialog, "City")); i++) {
            idle(50);
            if (clubs.getDialog() != null) dialog = clubs.getDialog().getWindow().getDecorView();
        }
        Screen.tap(dialog, "City");
        // Runs a full stop and restart of the activity, which the shown dialog fragment goes
        // through as well. The idle then lets any reload finish before the checked list is read.
        main.pause().stop().restart().resume();
        idle(1000);
        List<?> checked = (List<?>) clubs.getIntent().getSerializableExtra("clubs");
        assertTrue("the checked club is kept, got " + checked, checked.size() == 1);
    }

    @Test
    public void tappingAddOnAProductWithoutOffersKeepsTheScreen() throws Exception {
        // A single-offer product whose offer list is empty.
        answer("api/v2/market/1/product/70/view.json", "{\"result\": {\"id\": 70, \"name\": \"Winter cap\", \"price\": 700,"
                + " \"single_offer\": true, \"offers\": []}}");
        main.get().mPresenter.navigateToProduct(1, 70);
        assertShows("Winter cap");
        idle(500);
        View add = main.get().getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.button);
        // Taps add after the screen settles. The button must stay visible and the product screen
        // must still be shown.
        add.performClick();
        idle(300);
        assertTrue("the add button stays", add.getVisibility() == View.VISIBLE);
        assertShows("Winter cap");
    }

    @Test
    public void paidShopOrderOpensTheOrders() throws Exception {
        store("orders.json", "[{\"id\": 8, \"created_at\": \"2026-12-01T10:00:00+00:00\", \"status_name\": \"Paid\", \"count\": 1,"
                + " \"price\": 900, \"images\": [], \"items\": []}]");
        // The orders file is written first, so when the payment page ends on the success link, the
        // orders screen it opens lists the paid order.
        main.get().mPresenter.navigateToShopCreateOrder(System.getProperty("zenrovik.backend") + "/shop/order/8/pay", "", 1, "Club shop");
        WebView web = null;
        for (int i = 0; i < 100 && web == null; i++) {
            idle(50);
            // Polls for up to five seconds until the container's view holds a WebView.
            web = Screen.find(main.get().getSupportFragmentManager().findFragmentById(R.id.container).getView(), WebView.class);
        }
        assertTrue("the payment page shows", web != null);
        // the payment page ends on the app's order-success link
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "matchtvclub://profile/orders?status=success");
        assertShows("Paid");
    }

    @Test
    public void ticketBuyersTypedNameStaysWhenTheyComeBackToTheApp() throws Exception {
        store("tickets_orders.json", "[{\"id\": 2, \"original_id\": 2, \"event\": {\"id\": 77, \"name\": \"City - United\", \"date\": \"@now+5d@\"},"
                + " \"items\": [], \"created_at\": \"@now-1m@\", \"updated_at\": \"@now-1m@\", \"expired_at\": \"@now+14m@\", \"items_count\": 0,"
                + " \"status\": \"new\", \"pay_status\": \"not_paid\", \"printed\": false, \"sum\": 1500}]");
        main.get().mPresenter.navigateToTicketOrderCreate(77, 2, "");
        assertShows("Alex");
        // The typed text replaces the form's prefilled value. The field is read back through the
        // same view reference after the return.
        EditText name = main.get().findViewById(R.id.edName);
        name.setText("Alexandra");
        // the buyer switches to another app and back
        main.pause().stop();
        idle(300);
        main.restart().resume();
        // Two seconds let any reload the return triggers answer before the typed name is checked.
        idle(2000);
        assertEquals("Alexandra", name.getText().toString());
    }

    @Test
    public void ticketCartKeepsItsOrderNumberWhenTheScreenIsMadeAgain() throws Exception {
        String seat = "{\"id\": \"A-1-3\", \"row\": 1, \"seat\": 3, \"price\": 1500, \"sector\": {\"id\": \"A\", \"sector\": \"A\", \"block\": \"East\"}}";
        // The order's id is 3 and its original_id is 3003. The order-number field must show 3003,
        // both before and after the activity is rebuilt.
        store("tickets_orders.json", "[{\"id\": 3, \"original_id\": 3003, \"event\": {\"id\": 77, \"name\": \"City - United\", \"date\": \"@now+5d@\","
                + " \"club_home\": {\"id\": 1, \"abbr\": \"CIT\", \"logo\": {\"url\": \"@base@/img/club1.png\"}}, \"club_away\": {\"id\": 2, \"abbr\": \"UTD\","
                + " \"logo\": {\"url\": \"@base@/img/club2.png\"}}}, \"items\": [{\"price\": 1500, \"seat\": " + seat + "}], \"created_at\": \"@now-1m@\","
                + " \"updated_at\": \"@now-1m@\", \"expired_at\": \"@now+14m@\", \"items_count\": 1, \"status\": \"new\", \"pay_status\": \"not_paid\","
                + " \"printed\": false, \"sum\": 1500}]");
        main.get().mPresenter.navigateToTicketCart(3, 3003, "", false);
        assertShows("UTD");
        assertEquals("3003", ((TextView) main.get().findViewById(R.id.numberOrder)).getText().toString());
        // the phone is turned: the screen is made again from what it saved
        recreateFromSavedState();
        idle(1000);
        // The activity was replaced, so the view is looked up again on main.get().
        assertEquals("3003", ((TextView) main.get().findViewById(R.id.numberOrder)).getText().toString());
    }

    @Test
    public void confirmingTheCancelOnAReservationRejectsTheOrderAndLeavesTheScreen() throws Exception {
        // Opens the reservation screen for order 77. The back press below shows a confirmation
        // dialog, whose positive button is tapped.
        main.get().mPresenter.navigateToTicketInReserve(77, 0, "", true);
        idle(500);
        main.get().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the reject request for order 77 to reach the backend. The container must then
        // hold another screen.
        assertTrue(Screen.requestedSoon("/v2/tickets/order/reject [token] {\"order\":77}"));
        assertFalse(main.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof TicketReserveFragment);
    }

    /** Opens the web page as the route gives it and lets it finish loading. */
    private WebView loadedWebPage(String url) {
        // Polls for up to five seconds until the container holds a WebFragment with a WebView.
        // Robolectric's WebView loads no pages, so the test calls the client's onPageFinished
        // itself with the same URL.
        WebView web = null;
        for (int i = 0; i < 100 && web == null; i++) {
            idle(50);
            Fragment shown = main.get().getSupportFragmentManager().findFragmentById(R.id.container);
            web = shown instanceof WebFragment ? Screen.find(shown.getView(), WebView.class) : null;
        }
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        return web;
    }

    @Test
    public void backLeavesAWebPageOpenedWithABackTarget() {
        String page = System.getProperty("zenrovik.backend") + "/shop/order/8/pay";
        // A web page opened without a back target; back must close it.
        main.get().mPresenter.navigateToWeb(page, "Shop", "Club shop", false);
        loadedWebPage(page);
        main.get().onBackPressed();
        idle(300);
        assertFalse(main.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof WebFragment);
        // a payment page that has reached its end page, which names where back goes
        main.get().mPresenter.navigateToWeb(page, "", "Payment", false, true, "/pay", "Orders");
        loadedWebPage(page);
        main.get().onBackPressed();
        idle(300);
        assertFalse(main.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof WebFragment);
    }
}
