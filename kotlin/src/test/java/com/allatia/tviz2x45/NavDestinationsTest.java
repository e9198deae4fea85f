/*
 * Robolectric tests that start a local KotlinBackend over a temporary copy of the test data and
 * give its address to the app through a system property before either test runs. The destination
 * test builds one MainActivity only to read the navigation graph, flattens it with collect and
 * sample into destination, navigation id and argument triples, then gives each triple a fresh
 * MainActivity, waits for the feed, navigates and checks the shown fragment and its view,
 * gathering every failure into one assertion. The deep link test follows a link through
 * DeepLinkStartActivity into MainActivity. runUntil drives the main looper while background work
 * proceeds.
 */
package com.allatia.tviz2x45;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgument;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavType;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import com.allatia.tviz2x45.data.model.TournamentTourItem;
import com.allatia.tviz2x45.domain.repository.OnboardingRepository;
import com.allatia.tviz2x45.presentation.feed.myfeed.match.selectdate.DatesWrapper;
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity;
import com.allatia.tviz2x45.presentation.selection.SelectionDialogArgs;
import com.allatia.tviz2x45.presentation.selection.SelectionItem;
import com.allatia.tviz2x45.presentation.start.DeepLinkStartActivity;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;
import kotlinbackend.KotlinBackend;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * From MainActivity, the app's NavController opens each destination of res/xml/nav_graph.xml whose
 * fragment class is in the build, with sample values for the arguments it needs, and the fragment inflates and
 * binds its layout. Destinations whose class is not in the build are skipped (and printed).
 * A link opened through DeepLinkStartActivity reaches its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NavDestinationsTest {

    /**
     * One backend shared by both tests, started once and stopped after the class.
     */
    private static KotlinBackend backend;

    /** Ids that src/test/resources/start-data serves, so that screens bind loaded data as well. */
    private static final Map<String, Object> SERVED = Map.of(
            "articleId", "a1", "authorId", "au1", "matchId", "m1", "broadcastId", 9, "tournamentId", 1, "storyIds", "s1");

    /** Before the app is made: its graph builds the ApiService (reading tviz.api.url) in onCreate. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // Copies the tree keeping its layout; Files.walk yields each folder before its contents,
        // so every parent exists when a file is copied.
        Path data = Files.createTempDirectory("nav");
        Path from = Paths.get("src/test/resources/start-data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(to);
                else Files.copy(f, to);
            }
        }
        backend = new KotlinBackend(data, 60_000);
        backend.start(0);
        // Set after start, since the address is read from the running backend.
        System.setProperty("tviz.api.url", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void eachDestinationInTheBuildInflatesAndBindsItsLayout() throws Exception {
        // Stored before any activity is built, as in the other test.
        new OnboardingRepository(RuntimeEnvironment.getApplication()).setOnboardingCompleted(true);
        List<String> skipped = new ArrayList<>();
        List<String> faults = new ArrayList<>();
        List<String> opened = new ArrayList<>();
        List<Object[]> targets = new ArrayList<>();
        // This activity serves only to read the graph and is torn down before the checks start.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        collect(navController(first.get()).getGraph(), targets);
        first.pause().stop().destroy();

        for (Object[] target : targets) {
            NavDestination destination = (NavDestination) target[0];
            // A display name such as <package>:id/feedFragment is shortened to feedFragment.
            String name = destination.getDisplayName().replace(R.class.getPackage().getName() + ":id/", "");
            try {
                // A destination whose class cannot be loaded is listed as skipped, not as a fault.
                Class.forName(className(destination));
            } catch (ClassNotFoundException e) {
                skipped.add(name);
                continue;
            }
            // A fresh activity per destination, so one screen's failure or back stack does not
            // reach the next.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            try {
                NavController nav = navController(controller.get());
                // As the app does: the splash leads to the feed, and the other screens are opened from there.
                runUntil(() -> nav.getCurrentDestination().getId() == R.id.feedFragment);
                // For the start destination of a nested graph this is the graph's id, as collect
                // chose.
                nav.navigate((Integer) target[1], (Bundle) target[2]);
                ShadowLooper.idleMainLooper();
                Fragment shown = null;
                // The last child fragment whose class matches the destination's class counts as
                // the shown one.
                for (Fragment f : navHost(controller.get()).getChildFragmentManager().getFragments()) {
                    if (f.getClass().getName().equals(className(destination))) shown = f;
                }
                if (shown == null) faults.add(name + ": not shown (now at " + nav.getCurrentDestination().getDisplayName() + ")");
                else if (shown.getView() == null) faults.add(name + ": no view");
                else {
                    // A short while for the screen's first loads from the stand-in to reach its views.
                    for (int i = 0; i < 8; i++) {
                        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                        Thread.sleep(20);
                    }
                    opened.add(name + nested(shown));
                }
                controller.pause().stop().destroy();
                ShadowLooper.idleMainLooper();
            } catch (Throwable t) {
                faults.add(name + ": " + describe(t));
            }
        }
        System.out.println("NavDestinationsTest opened " + opened.size() + ": " + opened);
        System.out.println("NavDestinationsTest skipped (not in the build) " + skipped.size() + ": " + skipped);
        // Every fault is reported at once, one per line.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** A card link (which needs a signed-in user) starts the main screen, which opens sign-in once the feed is up. */
    @Test
    public void aCardLinkThroughTheStartActivityOpensSignInForAGuest() throws Exception {
        new OnboardingRepository(RuntimeEnvironment.getApplication()).setOnboardingCompleted(true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("tviz://broadcast_card/42"));
        ActivityController<DeepLinkStartActivity> start = Robolectric.buildActivity(DeepLinkStartActivity.class, link).setup();
        // The intent DeepLinkStartActivity launched, which must target MainActivity.
        Intent next = Shadows.shadowOf(start.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.get().isFinishing());

        // MainActivity is built with the intent the start activity sent, so it sees the link.
        NavController nav = navController(Robolectric.buildActivity(MainActivity.class, next).setup().get());
        runUntil(() -> nav.getCurrentDestination().getId() == R.id.loginFragment);
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
        // The feed stays beneath sign-in on the back stack.
        assertEquals(R.id.feedFragment, nav.getPreviousBackStackEntry().getDestination().getId());
    }

    /** Runs the main looper (while the app's background threads work) until the condition holds, at most 15 s. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // On timeout it returns without failing; callers check the state afterwards.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Each fragment or dialog destination with the id to navigate to (a nested graph for its start) and its arguments. */
    private static void collect(NavGraph graph, List<Object[]> out) {
        // Nested graphs are walked recursively; a graph node itself is never added as a target.
        for (NavDestination node : graph) {
            if (node instanceof NavGraph) {
                collect((NavGraph) node, out);
                continue;
            }
            // Only a start destination of a nested graph is reached through the graph's id and
            // also gets the graph's arguments; the root graph's start uses its own id.
            boolean start = graph.getParent() != null && graph.getStartDestinationId() == node.getId();
            Bundle args = new Bundle();
            if (start) sample(graph.getArguments(), args);
            sample(node.getArguments(), args);
            out.add(new Object[] {node, start ? graph.getId() : node.getId(), args});
        }
    }

    /** A small value for each argument the graph declares without a default. */
    private static void sample(Map<String, NavArgument> arguments, Bundle args) {
        for (Map.Entry<String, NavArgument> e : arguments.entrySet()) {
            NavArgument argument = e.getValue();
            // Arguments with a default or that accept null are left out.
            if (argument.isDefaultValuePresent() || argument.isNullable()) continue;
            NavType<?> type = argument.getType();
            String key = e.getKey();
            Object known = SERVED.get(key);
            // A SERVED value is used when its key matches and its Java type fits; otherwise 1 or
            // "1". Example: matchId gives "m1", broadcastId gives 9, storyIds gives {"s1"}, an
            // unknown int gives 1.
            if (type == NavType.IntType) args.putInt(key, known instanceof Integer ? (Integer) known : 1);
            else if (type == NavType.StringType) args.putString(key, known instanceof String ? (String) known : "1");
            else if (type == NavType.StringArrayType) args.putStringArray(key, new String[] {known instanceof String ? (String) known : "1"});
            else if (type instanceof NavType.EnumType) args.putSerializable(key, (Enum<?>) enumClass(type).getEnumConstants()[0]);
            else if (type.getName().equals("android.net.Uri")) args.putParcelable(key, Uri.parse("file:///sample.jpg"));
            else if (type.getName().equals(TournamentTourItem[].class.getName())) {
                LocalDateTime time = LocalDateTime.of(2026, 12, 17, 8, 0);
                args.putParcelableArray(key, new Parcelable[] {new TournamentTourItem("1", "Tour 1", time, time, null)});
            } else if (type.getName().equals(DatesWrapper.class.getName())) {
                LocalDate day = LocalDate.of(2026, 12, 17);
                args.putParcelable(key, new DatesWrapper(Collections.singletonList(day), day, 0));
            } else if (type.getName().equals(SelectionDialogArgs.class.getName())) {
                args.putParcelable(key, new SelectionDialogArgs("Title", Collections.singletonList(new SelectionItem("One")), 0));
            } else throw new IllegalStateException("no sample for " + key + " of type " + type.getName());
        }
    }

    private static Class<?> enumClass(NavType<?> type) {
        try {
            return Class.forName(type.getName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The fragments the screen shows inside itself (tabs, player), which came up with it. */
    private static String nested(Fragment parent) {
        StringBuilder names = new StringBuilder();
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            // Recurses into each child with a view, e.g. a parent with TabA and TabB, where TabB
            // holds Player, gives " [TabA TabB [Player]]".
            if (f.getView() != null) names.append(names.length() == 0 ? "" : " ").append(f.getClass().getSimpleName()).append(nested(f));
        }
        return names.length() == 0 ? "" : " [" + names + "]";
    }

    private static String className(NavDestination destination) {
        // Anything not a FragmentNavigator.Destination is cast to a dialog destination.
        if (destination instanceof FragmentNavigator.Destination) return ((FragmentNavigator.Destination) destination).getClassName();
        return ((DialogFragmentNavigator.Destination) destination).getClassName();
    }

    private static NavHostFragment navHost(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private static NavController navController(MainActivity activity) {
        return navHost(activity).getNavController();
    }

    /** The fault and the first frames of the program's own code, so that the screen's owner finds it. */
    private static String describe(Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        StringBuilder where = new StringBuilder(root.toString());
        int frames = 0;
        for (StackTraceElement frame : root.getStackTrace()) {
            String c = frame.getClassName();
            // frames keeps counting past three, but only the first three frames whose class starts
            // with either prefix are appended.
            if ((c.startsWith("com.allatia.") || c.startsWith("ru.vellanix.")) && frames++ < 3) where.append(" at ").append(frame);
        }
        return where.toString();
    }
}
