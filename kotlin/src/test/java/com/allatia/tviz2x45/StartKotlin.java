package com.allatia.tviz2x45;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import com.allatia.tviz2x45.presentation.StandInKt;
import com.allatia.tviz2x45.presentation.mainscreen.MainActivity;
import com.allatia.tviz2x45.presentation.start.DeepLinkStartActivity;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;
import kotlinbackend.KotlinBackend;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the kotlin program under Robolectric against the backend stand-in and saves what the screen
 * shows (not a test: run it by name).
 *
 * <pre>mvn -o test -Dtest=StartKotlin [-Dstart.data=folder] [-Dstart.deeplink=tviz://article/1] [-Dstart.seconds=20]</pre>
 *
 * The data folder (default src/test/resources/start-data) is copied to target/start/data for the run, the
 * stand-in serves it, the system properties tviz.api.url, tviz.stats.url, tviz.webcaster.url and
 * tviz.mediascope.url point the app and its player's statistics at it, and the app starts the way
 * Android starts it: its Application, then MainActivity (or DeepLinkStartActivity with the deep link).
 * The screen is saved as target/start/screen.txt (the reached destination and the visible views with
 * their texts) and target/start/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartKotlin {

    private static final Path out = Paths.get("target", "start");
    private static KotlinBackend backend;

    /** Before the Application is made: its graph builds the ApiService (reading tviz.api.url) in onCreate. */
    @BeforeClass
    public static void startBackend() throws Exception {
        Path data = out.resolve("data");
        deleteTree(data);
        copyTree(Paths.get(System.getProperty("start.data", "src/test/resources/start-data")), data);

        backend = new KotlinBackend(data, 3_600_000L);
        StandInKt.startStandIn(backend);
    }

    @Test
    public void start() throws Exception {
        try {
            String deepLink = System.getProperty("start.deeplink", "");
            // A returning user who has passed onboarding, so the splash leads to the feed;
            // -Dstart.onboarding=true starts as on the first run (the splash leads to onboarding).
            if (!Boolean.getBoolean("start.onboarding")) {
                new com.allatia.tviz2x45.domain.repository.OnboardingRepository(RuntimeEnvironment.getApplication())
                        .setOnboardingCompleted(true);
            }
            Class<? extends Activity> main = MainActivity.class;
            Activity activity;
            if (deepLink.isEmpty()) {
                activity = Robolectric.buildActivity(main).setup().get();
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                ActivityController<? extends Activity> start = Robolectric.buildActivity(
                        DeepLinkStartActivity.class, intent).setup();
                run(2_000);
                Intent next = Shadows.shadowOf(start.get()).getNextStartedActivity();
                activity = next == null ? start.get() : Robolectric.buildActivity(main, next).setup().get();
            }
            run(Long.parseLong(System.getProperty("start.seconds", "15")) * 1000);

            Files.createDirectories(out);
            String text = "activity: " + activity.getClass().getName() + "\n"
                    + "destination: " + destination(activity) + "\n"
                    + "requests to the stand-in:\n" + String.join("\n", backend.requests().stream()
                            .map(r -> "  " + r).toArray(String[]::new)) + "\n"
                    + "screen:\n" + describe(activity.getWindow().getDecorView(), "  ");
            Files.writeString(out.resolve("screen.txt"), text, StandardCharsets.UTF_8);
            savePng(activity.getWindow().getDecorView(), out.resolve("screen.png"));
            System.out.println(text);
        } finally {
            backend.stop();
        }
    }

    /** Lets the main looper run tasks for the given time, while the app's background threads work. */
    private static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static String destination(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return "-";
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (!(host instanceof NavHostFragment)) return "-";
        NavDestination current = ((NavHostFragment) host).getNavController().getCurrentDestination();
        if (current == null) return "-";
        return activity.getResources().getResourceEntryName(current.getId()) + " (" + current.getDisplayName() + ")";
    }

    private static String describe(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(" \"").append(((TextView) view).getText().toString().replace("\n", " ")).append('"');
        }
        sb.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) sb.append(describe(group.getChildAt(i), indent + "  "));
        }
        return sb.toString();
    }

    private static void savePng(View root, Path file) throws IOException {
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream os = Files.newOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    private static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) throw new IOException("no data folder " + from.toAbsolutePath());
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path dst = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(dst);
                else Files.copy(p, dst);
            }
        }
    }

    private static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
