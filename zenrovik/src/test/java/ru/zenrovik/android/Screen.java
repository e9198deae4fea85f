package ru.zenrovik.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.Predicate;

import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.main.MainActivity;
import ru.zenrovik.android.ui.splash.SplashActivity;

/** What the screen tests share: the program's start, a host activity for a fragment, waiting, and looking at the views and the stand-in's log. */
public final class Screen {

    private Screen() {
    }

    /** Shows the fragment in a themed activity's R.id.container, as the program's navigators do. */
    public static AppCompatActivity host(Fragment fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.container);
        activity.setContentView(container);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        return activity;
    }

    /**
     * The program's start: App, the launcher SplashActivity, then (after its 3 s) the MainActivity it starts; with
     * tutorialSeen, for a user who has seen the tutorial prompts.
     */
    public static ActivityController<MainActivity> start(boolean tutorialSeen) {
        if (tutorialSeen) {
            PreferenceHelper preferences = new PreferenceHelper(App.applicationContext);
            preferences.setTutorialShow(false);
            preferences.setTutorialUpdateShow(false);
        }
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull("the splash moves on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** Runs the main looper with the clock moving, and lets the network and player threads answer. */
    public static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Waits up to 10 s until the view shows the text. */
    public static boolean showsSoon(View view, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (shows(view, text)) return true;
            idle(100);
        }
        return false;
    }

    /** Waits up to 15 s until the backend stand-in's requests.log holds the text. */
    public static boolean requestedSoon(String text) throws Exception {
        for (int i = 0; i < 150; i++) {
            if (requested(text)) return true;
            idle(100);
        }
        return false;
    }

    public static boolean requested(String text) throws Exception {
        Path log = BackendTestRunner.data().resolve("requests.log");
        return Files.exists(log) && Files.readString(log, StandardCharsets.UTF_8).contains(text);
    }

    /** How many lines of the backend stand-in's requests.log match. */
    public static long requests(Predicate<String> line) throws Exception {
        Path log = BackendTestRunner.data().resolve("requests.log");
        return Files.exists(log) ? Files.readAllLines(log, StandardCharsets.UTF_8).stream().filter(line).count() : 0;
    }

    public static boolean shows(View view, String text) {
        return findText(view, text) != null;
    }

    /** The first text view showing the text, or null. */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view that shows the text, as a user does: the nearest view that takes taps. */
    public static void tap(View root, String text) {
        View view = findText(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("nothing to tap on \"" + text + "\"", view);
        view.performClick();
    }

    /**
     * A user's pull on the screen's list: the refresh listener the layout calls when a pull is released (Robolectric
     * does not run the layout's release animation, at whose end the layout calls it).
     */
    public static void pullToRefresh(View screen) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(find(screen, SwipeRefreshLayout.class))).onRefresh();
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
