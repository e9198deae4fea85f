package ru.zenrovik.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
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

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zenrovikbackend.ZenrovikBackend;

/**
 * Starts the zenrovik program the way Android does: App from the manifest, then the launcher SplashActivity,
 * following every activity it starts until MainActivity shows the channels tab. The backend is the stand-in in
 * stubs/zenrovik-backend, started on free local ports with a data folder made for the run (a copy of
 * stubs/zenrovik-backend/data, or of -Dstart.data=DIR), and the system properties zenrovik.backend and
 * zenrovik.backend.ws point the program at it. What the screen shows goes to target/start/ (-Dstart.dir):
 * screen.txt (the view tree), screen.png (when Robolectric draws), route.txt (what the launcher did) and data/ (the
 * run's data folder with what the program wrote and requests.log).
 *
 * Run: mvn -pl zenrovik -o test -Dtest=StartZenrovik [-Dstart.route=...] [-Dstart.signin=true]; it is skipped in
 * the normal test run. start.route: empty (the channels tab); tab:ID (a bottom tab by its menu id, e.g.
 * tab:action_news); a deep link that MainActivity.onNewIntent handles (SCHEME://screens/..., with the scheme of
 * MainActivity's filter in the manifest, or https://sportsapp.example/app/...); activity:CLASS (an activity of the program opened from the main screen, e.g.
 * activity:ui.auth.AuthActivity). start.signin=true signs in first (the first user of the data's users.json, with
 * its pincode) and gives the program the token, as the auth screens do.
 */
@RunWith(StartZenrovik.Runner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartZenrovik {

    /** Starts the stand-in before Robolectric builds the program's sandbox, so the program sees zenrovik.backend. */
    public static class Runner extends RobolectricTestRunner {
        static ZenrovikBackend backend;

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            if (!wanted()) return;
            try {
                Path data = Paths.get(System.getProperty("start.dir", "target/start")).resolve("data").toAbsolutePath();
                copy(Paths.get(System.getProperty("start.data", "../stubs/zenrovik-backend/data")), data);
                backend = new ZenrovikBackend(data);
                backend.start(0, 0);
                System.setProperty("zenrovik.backend", "http://127.0.0.1:" + backend.httpPort());
                System.setProperty("zenrovik.backend.ws", "http://127.0.0.1:" + backend.wsPort());
            } catch (IOException e) {
                throw new InitializationError(e);
            }
        }

        /** Android starts the manifest's content providers (FileProvider, FirebaseInitProvider) with the application; Robolectric only when told. */
        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }

        /** The device's ANDROID_ID and frame clock, as on the tests' devices. */
        @Override
        protected Class<? extends TestLifecycle> getTestLifecycleClass() {
            return BackendTestRunner.Device.class;
        }

        /** Skipped before the program boots unless asked for. */
        @Override
        protected void runChild(FrameworkMethod method, RunNotifier notifier) {
            if (wanted()) super.runChild(method, notifier);
            else notifier.fireTestIgnored(describeChild(method));
        }
    }

    /** Only when asked for by name (-Dtest=StartZenrovik) or given a route. */
    static boolean wanted() {
        return System.getProperty("test", "").contains("StartZenrovik") || System.getProperty("start.route") != null;
    }

    private static final String PACKAGE = "ru.zenrovik.android";
    private static final String MAIN = PACKAGE + ".ui.main.MainActivity";

    private final List<String> route = new ArrayList<>();

    @Test
    public void start() throws Exception {
        Path out = Paths.get(System.getProperty("start.dir", "target/start"));
        Files.createDirectories(out);
        String wanted = System.getProperty("start.route", "").trim();
        long deadline = System.currentTimeMillis() + 1000L * Long.getLong("start.timeout", 90);
        Application app = RuntimeEnvironment.getApplication();
        route.add("application " + app.getClass().getName() + ", backend " + System.getProperty("zenrovik.backend")
                + ", websockets " + System.getProperty("zenrovik.backend.ws"));
        if (Boolean.getBoolean("start.signin")) signIn(app);

        ActivityController<? extends Activity> current = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        boolean routed = wanted.isEmpty();
        String target = MAIN;
        long quietSince = System.currentTimeMillis();
        try {
            while (System.currentTimeMillis() < deadline) {
                idle(100);
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    current = open(next);
                    // An activity the route opened (a channel's live player, say) is where the run ends.
                    if (routed) target = next.getComponent().getClassName();
                    quietSince = System.currentTimeMillis();
                    continue;
                }
                Activity activity = current.get();
                boolean onMain = activity.getClass().getName().equals(MAIN);
                if (onMain && !routed && System.currentTimeMillis() - quietSince > 2000) {
                    routed = true;
                    if (wanted.startsWith("activity:")) {
                        String name = wanted.substring(9);
                        Intent intent = new Intent().setClassName(app, name.startsWith(PACKAGE) ? name : PACKAGE + "." + name);
                        current = open(intent);
                        target = intent.getComponent().getClassName();
                    } else if (wanted.startsWith("tab:")) {
                        View nav = find(activity.getWindow().getDecorView(), "BottomNavigationView");
                        route.add("tab " + wanted.substring(4) + (nav == null ? " (no bottom navigation)" : ""));
                        if (nav != null) nav.getClass().getMethod("setSelectedItemId", int.class).invoke(nav, id(app, wanted.substring(4)));
                    } else {
                        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(wanted)).setClassName(app, MAIN);
                        route.add("deep link " + link.getData());
                        @SuppressWarnings("unchecked")
                        ActivityController<Activity> main = (ActivityController<Activity>) current;
                        main.newIntent(link);
                    }
                    quietSince = System.currentTimeMillis();
                    continue;
                }
                boolean settled = System.currentTimeMillis() - quietSince > 3000;
                if (routed && activity.getClass().getName().equals(target) && settled
                        && (hasFilledList(activity.getWindow().getDecorView()) || System.currentTimeMillis() - quietSince > 15000)) {
                    break;
                }
            }
            idle(500);
        } catch (Throwable t) {
            StringWriter w = new StringWriter();
            t.printStackTrace(new PrintWriter(w));
            route.add("stopped by " + w);
        }
        save(out, current.get());
    }

    /** Signs in on the stand-in and stores what the pincode screen stores (AuthPincodeFragment.onLogin). */
    private void signIn(Application app) throws Exception {
        String users = Files.readString(Paths.get(System.getProperty("start.dir", "target/start")).resolve("data/users.json"));
        Matcher email = Pattern.compile("\"email\"\\s*:\\s*\"([^\"]+)\"").matcher(users);
        Matcher pin = Pattern.compile("\"pincode\"\\s*:\\s*\"([^\"]+)\"").matcher(users);
        if (!email.find() || !pin.find()) throw new IllegalStateException("users.json has no user with a pincode");
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("zenrovik.backend") + "/v2/security/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"email\":\"" + email.group(1) + "\",\"password\":\"" + pin.group(1) + "\"}").getBytes(StandardCharsets.UTF_8));
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Class<?> responseType = Class.forName(PACKAGE + ".models.auth.LoginResponse");
        Object response = new Gson().fromJson(body, responseType);
        Object user = responseType.getMethod("getResult").invoke(response);
        Object token = user.getClass().getMethod("getToken").invoke(user);
        Class.forName(PACKAGE + ".App").getMethod("setUserInfo", user.getClass()).invoke(null, user);
        Object prefs = Class.forName(PACKAGE + ".preferences.PreferenceHelper").getConstructor(Context.class).newInstance(app);
        Object expires = token.getClass().getMethod("getExpires_in").invoke(token);
        call(prefs, "saveToken", token.getClass().getMethod("getAccess_token").invoke(token), false);
        call(prefs, "saveTokenExpires", expires);
        call(prefs, "saveTokenExpiresLong", expires);
        call(prefs, "saveRefreshToken", token.getClass().getMethod("getRefresh_token").invoke(token));
        call(prefs, "saveUserID", user.getClass().getMethod("getId").invoke(user));
        call(prefs, "setAuthComplete", 4);
        route.add("signed in as " + email.group(1));
    }

    /** Calls the one public method of that name (arguments as the screens pass them). */
    private static void call(Object target, String name, Object... args) throws Exception {
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.invoke(target, args);
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }

    private ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        route.add("activity " + type.getName() + (intent.getExtras() != null ? " extras " + intent.getExtras() : "")
                + (intent.getData() != null ? " data " + intent.getData() : ""));
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static int id(Application app, String name) {
        return app.getResources().getIdentifier(name, "id", PACKAGE);
    }

    /** Runs the main looper with the clock moving (the splash waits 3 s), and lets background threads answer. */
    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String simpleName) {
        if (view.getClass().getSimpleName().equals(simpleName)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), simpleName);
                if (found != null) return found;
            }
        }
        return null;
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
        }
        Files.write(out.resolve("route.txt"), route, StandardCharsets.UTF_8);
    }

    /** One line per view: type, id, bounds, what it shows; children indented. Gone views are listed without children. */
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
            text.append(" (").append(((ViewGroup) view).getChildCount()).append(" shown)");
        }
        text.append('\n');
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) tree(text, group.getChildAt(i), res, depth + 1);
        }
    }

    /** A fresh copy of the template data for this run. */
    static void copy(Path from, Path to) throws IOException {
        if (Files.exists(to)) {
            try (Stream<Path> s = Files.walk(to)) {
                for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
            }
        }
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path dst = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(dst);
                else Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
