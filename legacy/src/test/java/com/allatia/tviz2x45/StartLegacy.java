package com.allatia.tviz2x45;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import legacybackend.LegacyBackend;

/**
 * Starts the legacy program the way Android does: TvizApplication from the manifest, then the launcher activity
 * SplashScreen, following every activity it starts (tapping close on the first-run welcome pages and the splash
 * banner) until MainActivity shows its content. The backends are the stand-in in stubs/legacy-backend, started on a
 * free local port with a data folder made for the run, and tviz.backend points the program at it. What the screen
 * shows is written to {start.dir}: screen.txt (view tree), screen.png, route.txt (activities and intents passed
 * through) and data/ (the run's data folder).
 *
 * Run: mvn -pl legacy -o test -Dtest=StartLegacy [-Dstart.route=...] (see README); not part of the normal tests.
 * start.route: empty (main screen); handed to the running MainActivity: a deep link (/program, /prizes, /rules,
 * /profile/balls or the full https URL), menu:ITEM (a drawer item id, e.g. menu:rating_nav_item) or card:ID (a match
 * card, as a reminder or push opens it); activity:CLASS[?key=value&...] (an activity of the program opened from the
 * main screen, numbers as int extras); stay (stop at the first screen that waits for the user).
 */
@RunWith(StartLegacy.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLegacy {

    /** Starts the stand-in before Robolectric builds the program's sandbox, so the program sees tviz.backend. */
    public static class Runner extends RobolectricTestRunner {
        static LegacyBackend backend;   // serves the whole test JVM

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            try {
                Path data = Paths.get(System.getProperty("start.dir", "target/start")).resolve("data");
                LegacyBackend.prepare(Paths.get(System.getProperty("start.data",
                        System.getProperty("start.data.source", "../stubs/legacy-backend/data"))), data);
                backend = new LegacyBackend(data, 0);
                System.setProperty("tviz.backend", backend.url());
                System.setProperty("tns.url", backend.url() + "/api01/");
            } catch (IOException e) {
                throw new InitializationError(e);
            }
        }
    }

    private static final String PACKAGE = "com.allatia.tviz2x45";
    private static final String MAIN = PACKAGE + ".screens.MainActivity";

    private final List<String> route = new ArrayList<>();
    private final Map<String, ActivityController<? extends Activity>> opened = new HashMap<>();

    @Test
    public void start() throws Exception {
        Path out = Paths.get(System.getProperty("start.dir", "target/start"));
        Files.createDirectories(out);
        String wanted = System.getProperty("start.route", "").trim();
        long deadline = System.currentTimeMillis() + 1000L * Long.getLong("start.timeout", 60);
        Application app = RuntimeEnvironment.getApplication();
        // A device has an ANDROID_ID, Robolectric none: set one and let the program read it again as TvizApplication does,
        // so BannerApi's X-Device-Id header is not null (the splash banner).
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5e1f0c0ffee0a11d");
        Class.forName(PACKAGE + ".utils.UtilsMethods").getMethod("getDeviceId", android.content.Context.class).invoke(null, app);
        route.add("application " + app.getClass().getName() + ", backend " + System.getProperty("tviz.backend"));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> current = null;
        try {
            current = open(launch);
            boolean routed = wanted.isEmpty() || wanted.equals("stay");
            String target = MAIN;
            long quietSince = System.currentTimeMillis();
            while (System.currentTimeMillis() < deadline) {
                idle(100);
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    route.add("started by " + current.get().getClass().getSimpleName());
                    ActivityController<? extends Activity> running = opened.get(next.getComponent().getClassName());
                    if (running != null && !running.get().isDestroyed() && !running.get().isFinishing()) {
                        route.add("new intent to " + running.get().getClass().getSimpleName() + " (already open)");
                        ((ActivityController<Activity>) running).newIntent(next);
                        current = running;
                    } else {
                        current = open(next);
                    }
                    quietSince = System.currentTimeMillis();
                    continue;
                }
                Activity activity = current.get();
                boolean onMain = activity.getClass().getName().equals(MAIN);
                if (onMain && !routed) {
                    routed = true;
                    if (wanted.startsWith("activity:")) {
                        String[] spec = wanted.substring(9).split("\\?", 2);   // CLASS?key=value&key=value (numbers go as int)
                        String name = spec[0];
                        Intent intent = new Intent().setClassName(app, name.startsWith(PACKAGE) ? name : PACKAGE + "." + name);
                        if (spec.length > 1) {
                            for (String pair : spec[1].split("&")) {
                                String[] kv = pair.split("=", 2);
                                if (kv[1].matches("-?\\d+")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                                else intent.putExtra(kv[0], kv[1]);
                            }
                        }
                        current = open(intent);
                        target = intent.getComponent().getClassName();
                    } else {
                        // what a notification, a reminder or a link hands to the running program
                        Intent intent = new Intent().setClassName(app, MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (wanted.startsWith("menu:")) {
                            intent.putExtra("extras_intent_to", id(app, wanted.substring(5)));
                        } else if (wanted.startsWith("card:")) {
                            intent.putExtra("extras_intent_to", id(app, "schedule_nav_item"));
                            intent.putExtra("id_card", Integer.parseInt(wanted.substring(5)));
                        } else {
                            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(wanted.startsWith("/") ? "https://widget.streamhub.example" + wanted : wanted));
                        }
                        route.add("new intent to MainActivity " + (intent.getData() != null ? intent.getData() : intent.getExtras()));
                        ((ActivityController<Activity>) current).newIntent(intent);
                    }
                    quietSince = System.currentTimeMillis();
                    continue;
                }
                boolean settled = System.currentTimeMillis() - quietSince > 3000;
                // The first-run welcome pages and the splash banner wait for a tap on their close button, as a user gives it.
                String close = activity.getClass().getSimpleName().equals("WelcomeActivity") ? "welcomeBtnClose"
                        : activity.getClass().getSimpleName().equals("BannerActivity") ? "banner_close" : null;
                if (close != null && settled && !wanted.equals("stay")) {
                    View button = activity.findViewById(id(app, close));
                    if (button != null && button.isEnabled()) {
                        route.add("tap " + close);
                        button.performClick();
                        quietSince = System.currentTimeMillis();
                        continue;
                    }
                }
                if (wanted.equals("stay") && settled) break;
                if (routed && activity.getClass().getName().equals(target) && settled && (hasFilledList(activity.getWindow().getDecorView())
                        || System.currentTimeMillis() - quietSince > 10000)) {
                    break;
                }
            }
            idle(500);
        } catch (Throwable t) {   // what the screen showed when the program failed is kept too
            route.add("failed: " + t);
            throw t;
        } finally {
            if (current != null) save(out, current.get());
            else Files.write(out.resolve("route.txt"), route, StandardCharsets.UTF_8);
        }
    }

    private ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        route.add("activity " + type.getName() + (intent.getExtras() != null ? " extras " + intent.getExtras() : "")
                + (intent.getData() != null ? " data " + intent.getData() : ""));
        System.setProperty("legacy.backend.opening", type.getName());   // the stand-in answers once the screen is up
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            opened.put(type.getName(), controller);
            return controller;
        } finally {
            System.clearProperty("legacy.backend.opening");
        }
    }

    private static int id(Application app, String name) {
        return app.getResources().getIdentifier(name, "id", PACKAGE);
    }

    /**
     * Lets time pass as on a device: the main looper's clock moves with the real one (frames, delayed posts), and the
     * program's background threads (network, Rx) get the real time to answer.
     */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (System.currentTimeMillis() < end);
    }

    private static boolean hasFilledList(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view.getClass().getName().endsWith("RecyclerView") && ((ViewGroup) view).getChildCount() > 0) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (hasFilledList(group.getChildAt(i))) return true;
        }
        return false;
    }

    private void save(Path out, Activity activity) throws IOException {
        StringBuilder text = new StringBuilder();
        text.append("activity ").append(activity.getClass().getName()).append('\n');
        CharSequence title = activity.getTitle();
        if (title != null) text.append("title ").append(title).append('\n');
        View root = activity.getWindow().getDecorView();
        tree(text, root, activity.getResources(), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("dialog\n");
            tree(text, dialog.getWindow().getDecorView(), activity.getResources(), 1);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) text.append("toast ").append(toast).append('\n');
        Files.writeString(out.resolve("screen.txt"), text, StandardCharsets.UTF_8);
        Files.write(out.resolve("route.txt"), route, StandardCharsets.UTF_8);
        try {
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (OutputStream png = Files.newOutputStream(out.resolve("screen.png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                }
            }
        } catch (RuntimeException e) {
            route.add("no screen.png: " + e);
            Files.write(out.resolve("route.txt"), route, StandardCharsets.UTF_8);
        }
    }

    /** One line per view: type, id, what it shows; children indented. Views that are gone are listed without children. */
    private static void tree(StringBuilder text, View view, Resources res, int depth) {
        text.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() > 0) {
            try {
                text.append(" #").append(res.getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                text.append(" #").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) text.append(view.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
        else text.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ').append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" \"").append(((TextView) view).getText().toString().replace("\n", "\\n")).append('"');
        }
        if (view instanceof Checkable && ((Checkable) view).isChecked()) text.append(" [checked]");
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) text.append(" [image]");
        if (view.getClass().getName().endsWith("RecyclerView") || view.getClass().getName().endsWith("ViewPager")) {
            text.append(" (").append(((ViewGroup) view).getChildCount()).append(" shown");
            try {   // the support RecyclerView and ViewPager are reached by name: their item counts
                Object adapter = view.getClass().getMethod("getAdapter").invoke(view);
                if (adapter != null) {
                    String count = adapter.getClass().getName().contains("Pager") || view.getClass().getName().endsWith("ViewPager") ? "getCount" : "getItemCount";
                    text.append(" of ").append(adapter.getClass().getMethod(count).invoke(adapter));
                }
            } catch (ReflectiveOperationException e) {
                // no adapter count to show
            }
            text.append(")");
        }
        text.append('\n');
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) tree(text, group.getChildAt(i), res, depth + 1);
        }
    }
}
