package ru.zenrovik.android;

import android.provider.Settings;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.shadows.ShadowChoreographer;

import zenrovikbackend.ZenrovikBackend;

/**
 * Runs a test class with the backend stand-in on free local ports (over a copy of its data). While the class
 * runs, the system properties zenrovik.backend and zenrovik.backend.ws point the program at it (App reads them
 * when Robolectric creates it); other classes' settings are put back afterwards.
 */
public class BackendTestRunner extends RobolectricTestRunner {
    private static ZenrovikBackend backend;

    public BackendTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            start();
        } catch (IOException e) {
            throw new InitializationError(e);
        }
    }

    private static synchronized void start() throws IOException {
        if (backend != null) return;
        Path data = Files.createTempDirectory("zenrovik-data");
        System.setProperty("zenrovik.backend.data", data.toString());
        Path source = Paths.get("../stubs/zenrovik-backend/data");
        try (Stream<Path> files = Files.walk(source)) {
            files.forEach(p -> {
                try {
                    Path to = data.resolve(source.relativize(p).toString());
                    if (Files.isDirectory(p)) Files.createDirectories(to);
                    else Files.copy(p, to);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
        backend = new ZenrovikBackend(data);
        backend.start(0, 0);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
    }

    /**
     * Each test runs as on a device: with its ANDROID_ID, which Robolectric leaves empty, and with frames drawn as the
     * clock moves (Robolectric otherwise moves the clock on for each frame asked, so a running animation, such as the
     * live player's 30-second demo progress, ends at once and takes its timers with it).
     */
    public static class Device extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5c1e0a7d9b3f2468");
            ShadowChoreographer.setPaused(true);
        }
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Device.class;
    }

    @Override
    public void run(RunNotifier notifier) {
        String http = System.getProperty("zenrovik.backend");
        String ws = System.getProperty("zenrovik.backend.ws");
        System.setProperty("zenrovik.backend", "http://127.0.0.1:" + backend.httpPort());
        System.setProperty("zenrovik.backend.ws", "http://127.0.0.1:" + backend.wsPort());
        try {
            super.run(notifier);
        } finally {
            restore("zenrovik.backend", http);
            restore("zenrovik.backend.ws", ws);
        }
    }

    /**
     * The stand-in's data folder of this run (what it serves, what the program wrote, requests.log). A system
     * property, since test code runs in Robolectric's class loader, which has its own copy of this class.
     */
    public static Path data() {
        return Paths.get(System.getProperty("zenrovik.backend.data"));
    }

    private static void restore(String key, String value) {
        if (value == null) System.clearProperty(key);
        else System.setProperty(key, value);
    }
}
