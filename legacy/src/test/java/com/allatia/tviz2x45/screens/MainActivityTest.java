/*
 * Builds MainActivity against the test backend once app info and channels are loaded into Model,
 * then drives its screens and checks what they render. Most tests write JSON into the backend's
 * data directory or post to its HTTP endpoints. They then wait in assertShows until the text
 * appears in the laid-out view tree. Several tests that change a data file keep its old content
 * and write it back in a finally block. Helpers find text in visible TextViews, open drawer items
 * by menu id and pull the next started activity of a given class.
 */
package com.allatia.tviz2x45.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.gcm_notification.GCMRegistrationIntentService;
import com.allatia.tviz2x45.screens.settings.SettingsActivity;
import com.allatia.tviz2x45.screens.settings.SettingsAdapter;
import com.allatia.tviz2x45.screens.subscribe.CoinBundlesActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import com.allatia.tviz2x45.BackendRunner;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.screens.profile.ProfileActivity_v2;
import com.allatia.tviz2x45.screens.profile.fragment.AboutUserFragment;
import com.allatia.tviz2x45.screens.second_screen.WebViewActivity;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.screens.splash.WelcomeActivity;

import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen with what the splash loaded (as the splash loads it, through Api), and the drawer's screens:
 * second screen (and its live updates), match card and emoji keyboard, TV guide, best player, rating, profile,
 * prizes and the other drawer pages, sign-in dialog, per-card settings, coin bundles.
 */
@RunWith(BackendRunner.class)
public class MainActivityTest {

    /**
     * Built in setUp. secondScreenListsASingleCardOfAnEarlierDay replaces it, and the helpers
     * always read whichever activity is current.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // commit writes the welcome flag synchronously, before MainActivity is built at the end of
        // setUp.
        RuntimeEnvironment.getApplication().getSharedPreferences(WelcomeActivity.WELCOME_SHARED_PREFERENCES, 0)
                .edit().putBoolean(WelcomeActivity.IS_SHOWED_WELCOME, true).commit();
        // The banner host serves a banner to the TV guide and to the second screen's day headers.
        BackendRunner.giveDeviceId();
        // Each space gets one banner with id 41 and an empty image, written before the activity
        // that asks for it is built.
        for (String space : new String[] {"broadcasts", "cardsFuture"}) {
            Files.writeString(BackendRunner.data().resolve("banner/show/" + space + ".json"), "[{\"id\": 41, \"image\": \"\", \"title\": \"Баннер\"}]");
        }
        // toBlocking().first() blocks until the first item of each RxJava observable arrives, so
        // Model holds app info and channels before the activity reads them.
        Model.get.setAppInfo(Api.get.init().toBlocking().first());
        Model.get.setChannels(Api.get.getChannels().toBlocking().first());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void secondScreenListsTheMatchCards() throws Exception {
        assertShows("Спартак");
    }

    @Test
    public void secondScreenTakesLiveCardUpdates() throws Exception {
        assertShows("Спартак");
        // Only the away team's name changes in the stored card, which is then pushed live; the
        // list must update without rebuilding the activity.
        String card = Files.readString(BackendRunner.data().resolve("auth/api/satellite/card/101.json")).replace("\"Зенит\"", "\"Зенит-2\"");
        playCard(101, card);
        assertShows("Зенит-2");
    }

    @Test
    public void secondScreenTakesANewCardThatStartsFirst() throws Exception {
        assertShows("Спартак");
        String card = Files.readString(BackendRunner.data().resolve("auth/api/satellite/card/101.json"));
        // Extracts the start time from the stored card's JSON. The assert on find fails at once if
        // the field's format changes.
        java.util.regex.Matcher start = java.util.regex.Pattern.compile("\"start\":\\s*\"([^\"]+)\"").matcher(card);
        assertTrue(start.find());
        // Moves the start two hours earlier; replace then swaps every copy of the matched
        // timestamp, and the renamed home team makes the new card easy to spot.
        String earlier = java.time.Instant.parse(start.group(1)).minus(java.time.Duration.ofHours(2)).toString();
        card = card.replace(start.group(1), earlier).replace("\"Спартак\"", "\"Динамо\"");
        // The new id 103 makes this a separate card rather than an update to card 101.
        playCard(103, card);
        assertShows("Динамо");
    }

    @Test
    public void secondScreenListsASingleCardOfAnEarlierDay() throws Exception {
        java.nio.file.Path events = BackendRunner.data().resolve("api/v1/apps/1/events.json");
        String all = Files.readString(events);
        // Two days back, cut to whole seconds, so the start and end print as plain ISO-8601 text.
        String day = java.time.Instant.now().minus(java.time.Duration.ofDays(2)).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
        try {
            // The whole events list is replaced by one finished match, so that earlier day holds
            // the only card.
            Files.writeString(events, "[{\"id\": 104, \"title\": \"Локомотив - Рубин\", \"sport\": {\"id\": 1, \"name\": \"Футбол\", \"alias\": \"football\"},"
                    + " \"game_status\": \"\", \"game_status_id\": \"end\", \"start\": \"" + day + "\", \"end\": \"" + day + "\", \"avail\": true,"
                    + " \"home_team\": {\"name\": \"Локомотив\", \"image\": \"\"}, \"away_team\": {\"name\": \"Рубин\", \"image\": \"\"},"
                    + " \"tournament\": {\"name\": \"Премьер-лига\"}, \"round\": {\"name\": \"9 тур\"}, \"home_team_score\": 2, \"away_team_score\": 1,"
                    + " \"channels_list\": [{\"id\": 1, \"title\": \"Спорт 1\"}]}]");
            // The activity is rebuilt so the events are loaded again from the changed file.
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertShows("Локомотив");
        } finally {
            // Restores the events even if the assertion fails, so later tests see the original
            // list.
            Files.writeString(events, all);
        }
    }

    @Test
    public void tvGuideShowsTheChannelsProgrammes() throws Exception {
        open(R.id.tv_program_item);
        assertShows("Футбол. Спартак - Зенит");
    }

    @Test
    public void bestPlayerShowsTheMonthsTeams() throws Exception {
        // The month title is expected upper-cased on screen: Октябрь must show as ОКТЯБРЬ.
        Files.writeString(BackendRunner.data().resolve("api/v1/pollsums/rfpl.json"), "{\"name\": \"Лучший игрок\", \"sums\": ["
                + "{\"title\": \"Октябрь\", \"items\": [{\"name\": \"Спартак\", \"items\": [{\"id\": 1, \"place\": 1, \"votes\": 5,"
                + " \"entity\": {\"name\": \"Игрок Б\"}}]}]}]}");
        open(R.id.best_player_item);
        assertShows("ОКТЯБРЬ");
    }

    @Test
    public void ratingShowsTheMonthsTable() throws Exception {
        java.util.Calendar now = java.util.Calendar.getInstance();
        // The scores path uses the current year and a 1-based month. Calendar.MONTH is 0-based, so
        // October (9) becomes 10.json.
        java.nio.file.Path month = BackendRunner.data().resolve("api/v1/apps/1/game/scores/" + now.get(java.util.Calendar.YEAR));
        Files.createDirectories(month);
        Files.writeString(month.resolve((now.get(java.util.Calendar.MONTH) + 1) + ".json"),
                "{\"time\": \"\", \"items\": [{\"id\": 3, \"name\": \"Знаток\", \"place\": 1, \"points\": 4200}]}");
        open(R.id.rating_nav_item);
        assertShows("Знаток");
    }

    @Test
    public void prizesShowTheShowcaseAndOpenAPrizesPage() throws Exception {
        java.nio.file.Path pages = BackendRunner.data().resolve("auth/api/satellite/page");
        Files.createDirectories(pages);
        // The showcase row joins the item's name and text with a space. data is the HTML that the
        // prizes page later loads.
        Files.writeString(pages.resolve("2.json"), "{\"title\": \"Призы\", \"items\": [{\"name\": \"Футболка\", \"text\": \"за 100 очков\","
                + " \"image\": \"\", \"data\": \"<p>Футболка</p>\"}]}");
        open(R.id.prizes_nav_item);
        assertShows("Футболка за 100 очков");

        ((View) find(activity.getWindow().getDecorView(), "Футболка за 100 очков").getParent()).performClick();
        // The click reaches the row that holds the text. The activity it starts is taken from the
        // shadow application instead of being launched.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The WebView is found as the first child of the content frame, since it is looked up
        // without an id.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The page content comes through loadDataWithBaseURL rather than from a URL.
        assertEquals("<p>Футболка</p>", shadowOf(view).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void matchCardShowsItsChatAndSendsAMessage() throws Exception {
        BackendRunner.signIn("fan@tviz.example", "fan123");
        activity.showCard(101);
        // The FAB is checked for null first because the card's layout arrives only after showCard
        // returns.
        BackendRunner.idleUntil(() -> activity.findViewById(R.id.chatFab) != null && activity.findViewById(R.id.chatFab).isShown(), 15000);
        activity.findViewById(R.id.chatFab).performClick();
        assertShows("Отличный матч!");

        ((EditText) activity.findViewById(R.id.messageEditText)).setText("Вперёд!");
        activity.findViewById(R.id.sendButton).performClick();
        java.nio.file.Path chat = BackendRunner.data().resolve("api/v1/apps/1/cards/101/comments.json");
        // The message must be stored in the backend's comments file before it is expected on
        // screen.
        BackendRunner.idleUntil(() -> read(chat).contains("Вперёд!"), 15000);
        assertShows("Вперёд!");
    }

    @Test
    public void chatReportsAnArrivingMessageAsInserted() throws Exception {
        activity.showCard(101);
        BackendRunner.idleUntil(() -> activity.findViewById(R.id.chatFab) != null && activity.findViewById(R.id.chatFab).isShown(), 15000);
        activity.findViewById(R.id.chatFab).performClick();
        assertShows("Отличный матч!");
        View list = find(activity.getWindow().getDecorView(), "Отличный матч!");
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        // Counts the rows inserted into the chat's adapter, found by climbing from a known message
        // to its RecyclerView. The one-element array lets the anonymous observer change the count.
        int[] inserted = {0};
        ((RecyclerView) list).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] += count;
            }
        });
        java.nio.file.Path chat = BackendRunner.data().resolve("api/v1/apps/1/cards/101/comments.json");
        // Kept so the comments file can be restored after the post below adds to it.
        String all = Files.readString(chat);
        try {
            // a message written elsewhere (here by the fan on the web); the stand-in pushes it over the websocket
            java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("tviz.backend")
                    + "/api/v1/apps/1/cards/101/comments?token=token-fan-7&body=Ura").openConnection();
            // The comment is sent as query parameters on a bare POST; reading the response code is
            // what sends the request.
            post.setRequestMethod("POST");
            assertTrue(post.getResponseCode() < 300);
            assertShows("Ura");
            // Exactly one row is reported inserted, so the message is not announced twice or only
            // through a full data change.
            assertEquals(1, inserted[0]);
        } finally {
            Files.writeString(chat, all);
        }
    }

    @Test
    public void profileNameChangeKeepsThePhone() throws Exception {
        java.nio.file.Path users = BackendRunner.data().resolve("users.json");
        String all = Files.readString(users);
        // Appends user 8 inside the JSON array by cutting the file at its last bracket. The user
        // has a phone and birth date that the name change must keep.
        Files.writeString(users, all.substring(0, all.lastIndexOf(']')) + ", {\"id\": 8, \"email\": \"p@tviz.example\", \"password\": \"p\","
                + " \"token\": \"token-p-8\", \"name\": \"Старое имя\", \"phone\": \"+7 900 000-00-00\", \"bdate\": \"1990-05-01\"}]");
        BackendRunner.signIn("p@tviz.example", "p");

        AboutUserFragment.instance().show(activity.getSupportFragmentManager(), "about_user");
        // The dialog fragment's transaction is committed asynchronously, and the condition never
        // holds, so the call runs to its 200 limit and lets the transaction happen before the view
        // is looked up.
        BackendRunner.idleUntil(() -> false, 200);
        View edit = activity.getSupportFragmentManager().findFragmentByTag("about_user").getView().findViewById(R.id.editName);
        // editName is clicked twice: first to open the name field, then, once the new text is set,
        // to save it.
        edit.performClick();
        ((EditText) activity.getSupportFragmentManager().findFragmentByTag("about_user").getView().findViewById(R.id.nameEditText)).setText("Новое имя");
        edit.performClick();
        BackendRunner.idleUntil(() -> read(users).contains("Новое имя"), 15000);
        String saved = read(users);
        // The whole users file is checked for both the new name and the old phone, with its text
        // as the failure message.
        assertTrue(saved, saved.contains("Новое имя") && saved.contains("+7 900 000-00-00"));
    }

    @Test
    public void profileThatFailsToReloadShowsTheError() throws Exception {
        java.nio.file.Path users = BackendRunner.data().resolve("users.json");
        String all = Files.readString(users);
        BackendRunner.signIn("fan@tviz.example", "fan123");
        Files.writeString(users, all.replace("\"token-fan-7\"", "\"token-fan-0\""));   // the user's token is no longer known
        try {
            ProfileActivity_v2 profile = Robolectric.buildActivity(ProfileActivity_v2.class).setup().get();
            // The failure is reported in a MaterialDialog; the wait ends as soon as any dialog is
            // shown.
            BackendRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 15000);
            // The progress view must be gone once loading has failed.
            assertEquals(View.GONE, profile.findViewById(R.id.progress).getVisibility());
            assertEquals("not signed in", ((TextView) ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView()).getText().toString());
        } finally {
            // Writes the original token back so sign-ins in later tests still work.
            Files.writeString(users, all);
        }
    }

    @Test
    public void drawerPagesShowTheirContent() throws Exception {
        BackendRunner.signIn("fan@tviz.example", "fan123");
        open(R.id.bonus_nav_item);
        assertShows("Бонус дня");
        open(R.id.rules_nav_item);
        assertShows("Как играть");
        open(R.id.about_nav_item);
        assertShows("12.345 болельщиков");
        // Pairs of drawer item id and the WebView id that page uses; the video page has its own
        // WebView.
        int[][] webPages = {{R.id.market_nav_item, R.id.webView}, {R.id.news_item, R.id.webView}, {R.id.video_item, R.id.web_view_second_screen}};
        for (int[] page : webPages) {
            open(page[0]);
            BackendRunner.idleUntil(() -> false, 200);
            String url = shadowOf((WebView) activity.findViewById(page[1])).getLastLoadedUrl();
            // Each page must load from the backend URL set in the tviz.backend system property.
            assertTrue(url, url.startsWith(System.getProperty("tviz.backend")));
        }
    }

    @Test
    public void webPagesKeepOtherSitesOutside() throws Exception {
        open(R.id.video_item);
        BackendRunner.idleUntil(() -> false, 200);
        WebView video = activity.findViewById(R.id.web_view_second_screen);
        String own = shadowOf(video).getLastLoadedUrl();
        // Returning true means the client handled the link itself, so the WebView keeps its own
        // URL.
        assertTrue(shadowOf(video).getWebViewClient().shouldOverrideUrlLoading(video, "https://outside.example/page"));
        assertEquals(own, shadowOf(video).getLastLoadedUrl());
        Intent outside;
        // Skips other started activities until it finds an ACTION_VIEW intent, which is the
        // outside link handed to the system. A null result ends the loop when none is left.
        do {
            outside = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (outside != null && !Intent.ACTION_VIEW.equals(outside.getAction()));
        assertEquals("https://outside.example/page", outside == null ? null : outside.getDataString());
        // the video list keeps its own links in place, and a page reached from it gets no token at sign-in
        String next = shadowOf(video).getLastLoadedUrl() + "&filter=best";
        shadowOf(video).getWebViewClient().shouldOverrideUrlLoading(video, next);
        assertEquals(next, shadowOf(video).getLastLoadedUrl());
        video.loadUrl("https://outside.example/page?from=android");
        BackendRunner.signIn("fan@tviz.example", "fan123");
        assertEquals("https://outside.example/page?from=android", shadowOf(video).getLastLoadedUrl());
    }

    @Test
    public void signInDialogSignsTheUserIn() throws Exception {
        BackendRunner.bindBadgesService();
        activity.authorise();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.emailEditText)).setText("fan@tviz.example");
        ((EditText) dialog.findViewById(R.id.passEditText)).setText("fan123");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        NavigationView navigation = activity.findViewById(R.id.navigation);
        // The first header view of the drawer shows the signed-in user's name.
        TextView name = navigation.getHeaderView(0).findViewById(R.id.drawer_item_name);
        // the user is signed in before the dialog's callback refreshes the header
        BackendRunner.idleUntil(() -> TvizApplication.socialController.isAuthorised() && name.getText().toString().equals("Болельщик"), 15000);
        assertEquals("Болельщик", name.getText().toString());
    }

    @Test
    public void emojiKeyboardTakesTheSoftKeyboardsPlace() throws Exception {
        activity.showCard(101);
        BackendRunner.idleUntil(() -> activity.findViewById(R.id.chatFab) != null && activity.findViewById(R.id.chatFab).isShown(), 15000);
        activity.findViewById(R.id.chatFab).performClick();
        // The window pans by the soft keyboard's height as it opens (Robolectric shows no keyboard); the chat measures it.
        View decor = activity.getWindow().getDecorView();
        // The method is looked up by reflection on the decor view's class and throws if that class
        // lacks it. 800 is the pan height that the emoji panel must take.
        decor.getClass().getMethod("onRootViewScrollYChanged", int.class).invoke(decor, 800);
        // Runs one second of main-looper time so delayed work started by the pan can run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.emojiButton).performClick();
        BackendRunner.idleUntil(() -> false, 300);
        ViewGroup emoji = activity.findViewById(R.id.emojiContainer);
        // The container's first child must have exactly the 800 height measured from the pan.
        assertEquals(800, emoji.getChildAt(0).getLayoutParams().height);
        // The view pager's first child is the shown emoji page; a non-empty adapter means the
        // emojis have loaded.
        RecyclerView page = (RecyclerView) ((ViewGroup) emoji.findViewById(R.id.viewPager)).getChildAt(0);
        assertTrue(page.getAdapter().getItemCount() > 0);
    }

    @Test
    public void cardSettingsAreSentWithThePushToken() throws Exception {
        Intent registration = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();   // MainActivity asks for a push token
        // Runs the registration service with the intent MainActivity started, then waits until a
        // token is stored.
        Robolectric.buildService(GCMRegistrationIntentService.class, registration).create().startCommand(0, 1);
        BackendRunner.idleUntil(() -> !GCMRegistrationIntentService.getRegistrationId(activity).isEmpty(), 10000);
        activity.showCard(101);
        BackendRunner.idleUntil(() -> activity.findViewById(R.id.chatFab) != null && activity.findViewById(R.id.chatFab).isShown(), 15000);
        // The notify action opens SettingsActivity, and next skips any other started activities to
        // find its intent.
        shadowOf(activity).clickMenuItem(R.id.notify_action);
        Intent intent = next(SettingsActivity.class);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        RecyclerView list = settings.get().findViewById(R.id.alarms_recyclerView);
        // The list is measured and laid out by hand at 1080 by 1920 so its rows exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row carries its option id under tag_id. Calling Integer.valueOf on the left
            // side keeps rows without a tag from throwing.
            if (Integer.valueOf(SettingsAdapter.FINAL_ID).equals(list.getChildAt(i).getTag(R.id.tag_id))) list.getChildAt(i).performClick();
        }
        // The choice is expected to be sent once the settings screen pauses, so the file is polled
        // only after that.
        settings.pause();
        java.nio.file.Path devices = BackendRunner.data().resolve("push-devices.json");
        BackendRunner.idleUntil(() -> read(devices).contains("\"101\""), 10000);
        // Picking the final option leaves End as card 101's only setting.
        assertTrue(read(devices), read(devices).contains("\"101\":[\"End\"]"));
    }

    @Test
    public void cardCoinsOpenTheCoinBundles() throws Exception {
        // Bundles are put in Model first, and the list size below is checked against them.
        Model.get.setCoinBundles(Api.get.getCoinBundles().toBlocking().first());
        BackendRunner.signIn("fan@tviz.example", "fan123");
        activity.showCard(101);
        assertShows("40");
        // The first visible view in tree order whose text contains 40 takes the click.
        find(activity.getWindow().getDecorView(), "40").performClick();
        CoinBundlesActivity bundles = Robolectric.buildActivity(CoinBundlesActivity.class, next(CoinBundlesActivity.class)).setup().get();
        RecyclerView list = bundles.findViewById(R.id.recyclerView);
        // The list holds two rows beyond the bundles: 3 bundles give 5 items.
        assertEquals(Model.get.getCoinBundles().size() + 2, list.getAdapter().getItemCount());
    }

    @Test
    public void bonusCountdownCountsTheHoursPastADay() throws Exception {
        java.nio.file.Path bonuses = BackendRunner.data().resolve("api/v1/bonuses.json");
        String template = Files.readString(bonuses);
        // 90060 seconds is 25 hours and 60 seconds (90060 / 3600 = 25), so the countdown must show
        // hours past 24 instead of wrapping into days.
        Files.writeString(bonuses, template.replace("\"available_until_in_seconds\": 82800", "\"available_until_in_seconds\": 90060"));
        try {
            open(R.id.bonus_nav_item);
            assertShows("25:00:");
        } finally {
            Files.writeString(bonuses, template);
        }
    }

    /**
     * Drains started activities until it reaches one of the given class, dropping those before it,
     * and asserts that one was found.
     */
    private static Intent next(Class<?> activity) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(activity.getName()));
        assertTrue(activity.getName(), intent != null);
        return intent;
    }

    /**
     * Returns an empty string on IOException, so polling conditions read false instead of failing
     * while the file is missing.
     */
    private static String read(java.nio.file.Path file) {
        try {
            return Files.readString(file);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    private void open(int item) {
        NavigationView navigation = activity.findViewById(R.id.navigation);
        // Runs the menu item's action with flag 0, as a tap on that item would.
        navigation.getMenu().performIdentifierAction(item, 0);
    }

    /** Plays a card on the stand-in's match feed, which pushes it live to the second screen. */
    private static void playCard(int id, String card) throws java.io.IOException {
        // setDoOutput makes this a POST, and the card is sent as UTF-8 to the feed for the given
        // id.
        java.net.HttpURLConnection feed = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("tviz.backend") + "/stand-in/cards/" + id).openConnection();
        feed.setDoOutput(true);
        feed.getOutputStream().write(card.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // Any status below 300 counts as accepted; reading the code is what completes the request.
        assertTrue(feed.getResponseCode() < 300);
    }

    private void assertShows(String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        BackendRunner.idleUntil(() -> {
            // Each poll lays out the whole window at 1080 by 1920 so views added since the last
            // pass, such as RecyclerView rows, are created before the search.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return shows(root, text);
        }, 15000);
        // The wait is followed by a hard assert that carries the text as its message.
        assertTrue(text, shows(root, text));
    }

    private static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE is skipped together with everything inside it, so hidden or
        // gone views never match even when their text is set.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Uses contains, so a longer text also matches. The search is depth-first and returns the
        // first match in child order.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
