/*
 * Robolectric tests of the main screen, run against the data directory of BackendTestRunner. Some
 * tests rewrite a JSON file there first, and two of them restore or delete it in a finally block.
 * Most tests start MainActivity through start or startFromSplash and poll with idle, which pairs
 * real sleep for network replies with main-looper time. Small recursive helpers search the view
 * tree: shows for exact text, showsVisible for visible text containing a string, listShowing for
 * the list holding a text and hasView for a view class. Deep links arrive through newIntent, and
 * two tests bind a single adapter row with no app started.
 */
package ru.zenrovik.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.zenrovik.android.App;
import ru.zenrovik.android.BackendTestRunner;
import ru.zenrovik.android.R;
import ru.zenrovik.android.Screen;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.shop.ui.product.ProductFragment;
import ru.zenrovik.android.shop.ui.shop.ShopFragment;
import ru.zenrovik.android.shop.ui.shopsFeed.ShopsFeedFragment;
import ru.zenrovik.android.tickets.ui.events.TicketEventsFragment;
import ru.zenrovik.android.ui.news_item.NewsItemFragment;
import ru.zenrovik.android.ui.match_center.MatchCenterPagePresenter;
import ru.zenrovik.android.ui.match_center.MatchCenterPresenter;
import ru.zenrovik.android.ui.match_center.adapter.MatchCenterAdapter;
import ru.zenrovik.android.ui.rpl.rpl_match_tabs.RPLMatchFragment;
import ru.zenrovik.android.ui.rpl.rpl_schedule.adpater.RPLScheduleAdapter;
import ru.zenrovik.android.ui.tabs.NavigationBottomFragment;
import ru.zenrovik.android.web.WebFragment;

/**
 * App, the splash, then the main screen with its tabs, the channels the server lists and (on the first start)
 * the tutorial prompt; deep links open their screens there with what the server stand-in sends (news item, shop
 * categories, those without a picture showing none, and a category's products, ticket events, in-app web page),
 * and the shops feed, a shop and a product show what they get as soon as it arrives; the match-centre tab shows the day's matches
 * under its week calendar, again after its settings, and its next page when asked, and a tapped match opens its card
 * (a match won on penalties shows even when it came without its team objects); the menu shows
 * down to its last row.
 */
@RunWith(BackendTestRunner.class)
public class MainActivityTest {

    /** Lets the main looper run for the given time, and as long in real time for answers from the server stand-in. */
    private static void idle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // idleFor also advances the paused looper's clock, so delayed posts that fall due within
        // the span run too, not only those already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static ActivityController<MainActivity> startFromSplash() {
        return start(true);
    }

    private static ActivityController<MainActivity> start() {
        return start(false);
    }

    /**
     * tutorialSeen is passed on to Screen.start: startFromSplash passes true and start passes
     * false, which firstStartPromptsTheMenu relies on. Each start then waits half a second for the
     * first screen to settle.
     */
    private static ActivityController<MainActivity> start(boolean tutorialSeen) {
        ActivityController<MainActivity> main = Screen.start(tutorialSeen);
        idle(500);
        return main;
    }

    @Test
    public void startReachesTheTabs() {
        assertTrue(App.getInstance() != null && App.getAppComponent() != null);
        MainActivity activity = startFromSplash().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("tabs shown, got " + shown, shown instanceof NavigationBottomFragment);
        boolean channels = false;
        // Polls up to 100 rounds of 50 ms until the tab fragment's view shows the channel name
        // from the backend data.
        for (int i = 0; i < 100 && !channels; i++) {
            idle(50);
            channels = shows(shown.getView(), "Sport One");
        }
        assertTrue("the channels tab lists the server's channels", channels);
    }

    /**
     * Matches a TextView's whole text exactly, recursing depth-first through ViewGroups; hidden
     * views count too, unlike in showsVisible.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * newIntent delivers the link to the running activity, as a link arriving while it is open,
     * and then waits for the screen that shows expectedText.
     */
    private static Fragment openLink(ActivityController<MainActivity> main, String link, String expectedText) {
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        return shownFragment(main, link, expectedText);
    }

    /** Waits until the screen in R.id.container shows the text; `what` names the screen in the failure. */
    private static Fragment shownFragment(ActivityController<MainActivity> main, String what, String expectedText) {
        Fragment shown = null;
        for (int i = 0; i < 100; i++) {
            idle(50);
            shown = main.get().getSupportFragmentManager().findFragmentById(R.id.container);
            // A screen counts only once it has a view that contains the text, so a fragment still
            // loading does not pass; after 100 rounds the error names the last fragment seen.
            if (shown != null && shown.getView() != null && shows(shown.getView(), expectedText)) return shown;
        }
        throw new AssertionError(what + ": \"" + expectedText + "\" not shown in " + shown);
    }

    /**
     * Compares the runtime class name exactly, so a nested class must be given in full with its $
     * part, and a subclass does not match.
     */
    private static boolean hasView(View view, String className) {
        if (view.getClass().getName().equals(className)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasView(group.getChildAt(i), className)) return true;
            }
        }
        return false;
    }

    @Test
    public void firstStartPromptsTheMenu() {
        MainActivity activity = start().get();
        // The extra second gives the prompt time to be added to the window, where it is found by
        // its view class name.
        idle(1000);
        assertTrue("the tutorial prompt is over the main screen", hasView(activity.getWindow().getDecorView(),
                "uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt$PromptView"));
    }

    /** A shown text view holding the text. */
    private static boolean showsVisible(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so the search stops there; unlike in
        // shows, text matches by contains.
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsVisible(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Appends the text of every visible TextView, separated by " | ", so a failure message lists
     * what the screen actually showed.
     */
    private static void visibleTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(" | ").append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) visibleTexts(group.getChildAt(i), out);
        }
    }

    /** The first list under the view that shows the text. */
    private static RecyclerView listShowing(View view, String text) {
        // A RecyclerView matches only if it is visible and a descendant shows the exact text;
        // parents are checked before children, so the outermost such list wins.
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE && shows(view, text)) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = listShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void matchCentreTabListsTheDaysMatches() {
        MainActivity activity = startFromSplash().get();
        // Selecting the bottom navigation item switches to the match-centre tab as a tap would.
        activity.<BottomNavigationView>findViewById(R.id.bottom_navigation)
                .setSelectedItemId(R.id.action_tournaments);
        boolean shown = false;
        for (int i = 0; i < 100 && !shown; i++) {
            idle(50);
            shown = showsVisible(activity.getWindow().getDecorView(), "Premier league");
        }
        StringBuilder texts = new StringBuilder();
        visibleTexts(activity.getWindow().getDecorView(), texts);
        assertTrue("the match centre shows the server's matches:" + texts, shown);

        // its settings, then back: the match centre shows its cached view again
        View matchCentre = activity.findViewById(R.id.calendar);
        while (matchCentre.findViewById(R.id.toolbar) == null) matchCentre = (View) matchCentre.getParent();
        // The loop above walks up from the calendar to the first ancestor that contains a view
        // with the toolbar id.
        Toolbar toolbar = matchCentre.findViewById(R.id.toolbar);
        // performIdentifierAction returns false when no item has that id, so this also checks that
        // the settings item exists.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0));
        idle(500);
        // Going back from settings must bring the match centre back, which is checked again by its
        // visible league title.
        activity.onBackPressed();
        idle(500);
        assertTrue("the match centre is back", showsVisible(activity.getWindow().getDecorView(), "Premier league"));

        // Tapping a team name should put the match card in the container within a second.
        Screen.tap(activity.getWindow().getDecorView(), "United");
        idle(1000);
        Fragment card = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("match card shown, got " + card, card instanceof RPLMatchFragment);
    }

    @Test
    public void matchCentreShowsAMatchWonOnPenaltiesThatCameWithoutItsTeams() {
        // An activity that is built but not set up is enough as the adapter's context; the app
        // theme is set so the row layouts inflate with the app's attributes.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        List<BaseObject> rows = new ArrayList<>();
        // The game has team codes and a penalty winner but no home or away team objects, and the
        // row must still show both codes.
        rows.add(new Gson().fromJson("{\"id\": \"3009\", \"status\": \"end\", \"date\": \"2026-12-01T18:00:00Z\","
                + " \"home_code\": \"CIT\", \"away_code\": \"UNI\", \"home_goals\": 1, \"away_goals\": 1,"
                + " \"penalty_winner\": {\"id\": 1}, \"penalty_comment\": \"4:3 on penalties\"}", SecondScreenGame.class));
        MatchCenterAdapter adapter = new MatchCenterAdapter(activity, rows, null);
        // createViewHolder and bindViewHolder are the public adapter entry points around
        // onCreateViewHolder and onBindViewHolder; the FrameLayout only serves as the parent for
        // inflation.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertTrue(shows(row.itemView, "CIT") && shows(row.itemView, "UNI"));
    }

    @Test
    public void menuShowsItsLastRow() {
        MainActivity activity = startFromSplash().get();
        // The presenter field is used directly to open the menu screen without a tap.
        activity.mPresenter.navigateToMenu();
        idle(500);
        RecyclerView menu = Screen.find(
                activity.getSupportFragmentManager().findFragmentById(R.id.container).getView(), RecyclerView.class);
        // Scrolling to the last position makes the list lay out its final row, whose footer icon
        // is then looked up by id.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        idle(500);
        assertTrue("the footer's links show", activity.findViewById(R.id.ic_vk) instanceof ImageView);
    }

    @Test
    public void newsItemShowsWhatTheServerSends() {
        // The screen counts as open once the headline of the backend's item 11 shows.
        Fragment shown = openLink(startFromSplash(), "matchtvclub://screens?type=news&id=11", "City beat United 2:1");
        assertTrue(shown instanceof NewsItemFragment);
    }

    @Test
    public void newsItemWithAnImageLinkShowsWhatTheServerSends() throws Exception {
        // An image link whose second child is an untyped wrapper holding a further image.
        Path item = BackendTestRunner.data().resolve("api/v2/news/15.json");
        // The file is written before the app starts, so the first request for item 15 already gets
        // this body.
        Files.writeString(item, "{\"result\": {\"id\": \"15\", \"title\": \"Gallery: derby day\", \"link\": \"@base@/news/15\","
                + " \"published_at\": \"@now-1h@\", \"views\": 5, \"likes\": 0, \"dislikes\": 0, \"user_liked\": 0,"
                + " \"text_object\": [{\"type\": \"link\", \"tag\": \"a\", \"attributes\": {\"href\": \"//example.org/gallery\"},"
                + " \"children\": [{\"type\": \"img\", \"attributes\": {\"src\": \"@base@/img/news11.png\"}},"
                + " {\"children\": [{\"type\": \"img\", \"attributes\": {\"src\": \"@base@/img/news12.png\"}}]}]}]}}");
        Fragment shown = openLink(startFromSplash(), "matchtvclub://screens?type=news&id=15", "Gallery: derby day");
        assertTrue(shown instanceof NewsItemFragment);
    }

    @Test
    public void shopCategoryListsItsProducts() {
        ActivityController<MainActivity> main = startFromSplash();
        Fragment categories = openLink(main, "matchtvclub://screens?type=market&id=1", "Clothes");
        // Tapping the category opens its product list in the container; the loop then waits for a
        // product name from that list.
        Screen.tap(categories.getView(), "Clothes");
        boolean shown = false;
        for (int i = 0; i < 100 && !shown; i++) {
            idle(50);
            shown = shows(main.get().getSupportFragmentManager().findFragmentById(R.id.container).getView(), "Home shirt");
        }
        assertTrue("the category's products show", shown);
    }

    @Test
    public void shopCategoriesWithoutAPictureShowNoneWhenScrolledTo() throws Exception {
        // 30 categories of which the first 15 have a picture
        StringBuilder rows = new StringBuilder();
        // Builds 30 category objects with ids 101 to 130; for i from 1 to 15 an image field is
        // appended, and the later ones have no image field at all.
        for (int i = 1; i <= 30; i++) {
            rows.append(i > 1 ? ", " : "").append("{\"id\": ").append(100 + i).append(", \"name\": \"Category ").append(i).append("\"")
                    .append(i <= 15 ? ", \"image\": {\"url\": \"@base@/img/cat" + (100 + i) + ".png\"}" : "").append("}");
        }
        Path categories = BackendTestRunner.data().resolve("api/v2/market/1/category/list.json");
        // The original list is read first so that the finally block can write it back for the
        // tests that expect the Clothes category.
        String clothes = Files.readString(categories);
        Files.writeString(categories, "{\"result\": [" + rows + "]}");
        try {
            Fragment shop = openLink(startFromSplash(), "matchtvclub://screens?type=market&id=1", "Category 1");
            // Waits until the first row's image has a drawable, which shows that pictures do load,
            // before scrolling.
            for (int i = 0; i < 100 && shop.getView().<ImageView>findViewById(R.id.img).getDrawable() == null; i++) idle(50);
            assertTrue("the first category's picture shows", shop.getView().<ImageView>findViewById(R.id.img).getDrawable() != null);
            // the user scrolls down to the categories without a picture
            RecyclerView list = shop.getView().findViewById(R.id.recyclerView);
            // Scrolling 5000 px moves past the pictured rows; after that every row still attached
            // must have no drawable, including rows that were recycled from pictured categories.
            list.scrollBy(0, 5000);
            idle(1000);
            assertTrue("the last category shows", shows(list, "Category 30"));
            for (int i = 0; i < list.getChildCount(); i++) {
                assertEquals(null, list.getChildAt(i).<ImageView>findViewById(R.id.img).getDrawable());
            }
        } finally {
            Files.writeString(categories, clothes);
        }
    }

    @Test
    public void shopsFeedShowsItsShopsAsSoonAsTheyArrive() throws Exception {
        // The feed body is a bare JSON array, not an object with result; the parent directories
        // are created first because the path may not exist yet.
        Path feed = BackendTestRunner.data().resolve("api/v1/market/feed/shops.json");
        Files.createDirectories(feed.getParent());
        Files.writeString(feed, "[{\"shop\": {\"id\": 1, \"name\": \"Club store\", \"slug\": \"club\"},"
                + " \"ui\": {\"background\": {\"type\": \"color\", \"value\": \"#003366\"}, \"button\": {\"label\": \"Club store\"}}}]");
        ShopsFeedFragment fragment = ShopsFeedFragment.newInstance();
        Screen.host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // The first row's view type before any data arrives is taken as the loader's; the loop
        // waits, up to 250 rounds of 20 ms, until the first row's type changes.
        int loader = list.getAdapter().getItemViewType(0);
        // the feed's answer reaches the screen's list, which shows it a tenth of a second later
        for (int i = 0; i < 250 && list.getAdapter().getItemViewType(0) == loader; i++) idle(20);
        idle(100);
        assertTrue("the feed's shop shows", shows(list, "Club store"));
    }

    @Test
    public void shopAndProductShowTheirNewFirstRowAsSoonAsItArrives() throws Exception {
        // the server has no feed for the shop, which then shows its error row, and no items for the product
        Path product = BackendTestRunner.data().resolve("api/v1/market/feed/club/products/7.json");
        Files.createDirectories(product.getParent());
        Files.writeString(product, "[]");
        for (Fragment screen : new Fragment[] {ShopFragment.newInstance("club", "Club store"),
                ProductFragment.newInstance("club", "shirts", "7", null, null, "Club store", null, false)}) {
            Screen.host(screen);
            RecyclerView list = screen.getView().findViewById(R.id.recyclerView);
            int loader = list.getAdapter().getItemViewType(0);
            for (int i = 0; i < 250 && list.getAdapter().getItemViewType(0) == loader; i++) idle(20);
            idle(100);
            // Once the adapter's first type has changed, the view actually laid out at position 0
            // must have the same type, so the list must have redrawn its first row and not only
            // updated its data.
            assertEquals(screen + " shows its new first row", list.getAdapter().getItemViewType(0),
                    list.getChildViewHolder(list.getChildAt(0)).getItemViewType());
        }
    }

    @Test
    public void ticketEventsListTheServersEvents() {
        Fragment shown = openLink(startFromSplash(), "matchtvclub://screens?type=tickets", "City - United");
        assertTrue(shown instanceof TicketEventsFragment);
    }

    @Test
    public void deepLinkOpensItsScreen() {
        ActivityController<MainActivity> main = startFromSplash();
        main.newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("matchtvclub://screens?type=webview&url=http://127.0.0.1/page")));
        // Unlike openLink, this waits a fixed half second and checks only the fragment's type, not
        // any text.
        idle(500);
        Fragment shown = main.get().getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("web page shown, got " + shown, shown instanceof WebFragment);
    }

    @Test
    public void tournamentScheduleShowsAMatchWonOnPenaltiesThatCameWithoutItsTeams() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        List<BaseObject> rows = new ArrayList<>();
        // As in the match-centre test, the game has codes and a penalty comment but no team
        // objects; this row must show the comment as well.
        rows.add(new Gson().fromJson("{\"id\": \"3010\", \"status\": \"end\", \"date\": \"2026-12-02T18:00:00Z\","
                + " \"home_code\": \"ROV\", \"away_code\": \"DYN\", \"home_goals\": 0, \"away_goals\": 0,"
                + " \"penalty_winner\": {\"id\": 2}, \"penalty_comment\": \"5:4 on penalties\"}", SecondScreenGame.class));
        RPLScheduleAdapter adapter = new RPLScheduleAdapter(activity, rows, null);
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertTrue(shows(row.itemView, "ROV") && shows(row.itemView, "DYN") && shows(row.itemView, "5:4 on penalties"));
    }

    @Test
    public void matchCentreListsEachMatchOnceWhenTheUsersLeagueOrderLeavesOutItsTournament() {
        // the user's league order names the cup only; the day's two matches are of the premier league
        new PreferenceHelper(App.applicationContext).saveLeaguesSort(Collections.singletonMap(20, 0));
        // The order is saved before start so the match centre reads it on its first load; the map
        // takes tournament id 20 to position 0. Each match listed twice would make five rows
        // instead of three.
        RecyclerView day = matchCentreDay(startFromSplash().get());
        // the league's header, then its two matches
        assertEquals(3, day.getAdapter().getItemCount());
    }

    /** Opens the match-centre tab and waits for the day's list of matches. */
    private static RecyclerView matchCentreDay(MainActivity activity) {
        activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.action_tournaments);
        RecyclerView day = null;
        for (int i = 0; i < 100 && day == null; i++) {
            idle(50);
            day = listShowing(activity.getWindow().getDecorView(), "Rovers");
        }
        assertTrue("the match centre shows the day's matches", day != null);
        // After the list first appears, a further half second lets it finish updating before
        // callers count or scroll its rows.
        idle(500);
        return day;
    }

    /** The screen's presenter, which the match centre's views keep in their package-private field. */
    private static Object presenterOf(Fragment fragment) throws Exception {
        // getDeclaredField looks only at the fragment's own class, not its superclasses, so each
        // fragment passed must declare mPresenter itself; setAccessible lifts the package-private
        // access.
        Field field = fragment.getClass().getDeclaredField("mPresenter");
        field.setAccessible(true);
        return field.get(fragment);
    }

    @Test
    public void matchCentreNextPageAsksForTheMatchesAfterTheFirstPage() throws Exception {
        // the user's league order, under which the day's matches come in pages of 20
        new PreferenceHelper(App.applicationContext).saveLeaguesSort(Collections.singletonMap(10, 0));
        // This file answers the request with offset 20; a count of 21 with a limit of 20 leaves
        // exactly one match after the first page.
        Path next = BackendTestRunner.data().resolve("api/v2/match/list@offset=20.json");
        Files.writeString(next, "{\"count\": 21, \"limit\": 20, \"offset\": 20, \"result\": [{\"date\": \"@now+5h@\","
                + " \"status\": \"not_started\", \"id\": \"3021\", \"home_team\": {\"id\": 5, \"title\": \"Falcons\"},"
                + " \"away_team\": {\"id\": 6, \"title\": \"Bears\"}, \"title\": \"Falcons - Bears\", \"tournament\": {\"id\": 10,"
                + " \"name\": \"Premier league\", \"alias\": \"premier\", \"sport\": {\"id\": 1, \"alias\": \"football\"}}}]}");
        try {
            MainActivity activity = startFromSplash().get();
            RecyclerView day = matchCentreDay(activity);

            // the day's page loads its next page: the match after the first 20
            ((MatchCenterPagePresenter) presenterOf(FragmentManager.findFragment(day))).getGamesNext();
            boolean shown = false;
            for (int i = 0; i < 100 && !shown; i++) {
                idle(50);
                // Scrolling to the last row each round brings appended rows into view, since shows
                // only sees children that are laid out.
                day.scrollToPosition(day.getAdapter().getItemCount() - 1);
                shown = shows(day, "Falcons");
            }
            assertTrue("the next page's match is listed", shown);

            // the match centre's own list asks for its second page too
            long before = Screen.requests(line -> line.equals("GET /v2/match/list?limit=20&offset=20"));
            ((MatchCenterPresenter) presenterOf(FragmentManager.findFragment(activity.findViewById(R.id.calendar)))).getGamesNext();
            idle(500);
            // The request log is counted before and after, so exactly one new request with limit
            // 20 and offset 20 must come from the match centre's own presenter.
            assertEquals(before + 1, Screen.requests(line -> line.equals("GET /v2/match/list?limit=20&offset=20")));
        } finally {
            // Deleting the file in finally keeps other tests from being served this next page.
            Files.delete(next);
        }
    }

    @Test
    public void productQuantityStopsAtTheChosenSizesStock() {
        ActivityController<MainActivity> main = startFromSplash();
        Fragment categories = openLink(main, "matchtvclub://screens?type=market&id=1", "Clothes");
        Screen.tap(categories.getView(), "Clothes");
        // shownFragment waits for each screen in turn: the category's products, then the product
        // card after a product is tapped.
        Fragment products = shownFragment(main, "products", "Home shirt");
        Screen.tap(products.getView(), "Home shirt");
        Fragment product = shownFragment(main, "product", "Club home shirt");
        // size L has 3 in stock
        Screen.find(product.getView(), Spinner.class).setSelection(1);
        idle(500);
        View more = product.getView().findViewById(R.id.btnIncrease);
        // performClick runs the listener even on a disabled view, so the enabled state is checked
        // before each of the five tries; with a stock of 3, the clicks stop once the button is
        // disabled.
        for (int i = 0; i < 5; i++) {
            if (more.isEnabled()) more.performClick();
        }
        // The quantity text only has to contain 3, which allows text around the number.
        assertTrue("quantity 3 shown", showsVisible(product.getView().findViewById(R.id.txtQuantity), "3"));
    }
}
