package com.allatia.tviz2x45;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.allatia.tviz2x45.api.RequestCallback;
import com.allatia.tviz2x45.api.RequestError;
import com.allatia.tviz2x45.api.user.UnsignedUser;
import com.allatia.tviz2x45.screens.badge.BadgesService;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.androidquery.callback.AjaxStatus;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import legacybackend.LegacyBackend;

/**
 * Runs a test with the backend stand-in (stubs/legacy-backend) on a local port, started once per test JVM before the
 * program's classes load, and tviz.backend / tns.url pointing the program at it.
 */
public class BackendRunner extends RobolectricTestRunner {

    private static Path data;
    private static final String DATA = "legacy.backend.data";

    public BackendRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        synchronized (BackendRunner.class) {
            if (data != null) return;
            try {
                data = Paths.get(System.getProperty("start.dir", "target/start")).resolveSibling("backend-test").toAbsolutePath();
                LegacyBackend.prepare(Paths.get(System.getProperty("start.data.source", "../stubs/legacy-backend/data")), data);
                LegacyBackend backend = new LegacyBackend(data, 0);
                System.setProperty("tviz.backend", backend.url());
                System.setProperty("tns.url", backend.url() + "/api01/");
                System.setProperty(DATA, data.toString());
            } catch (IOException e) {
                throw new InitializationError(e);
            }
        }
    }

    /** The stand-in's data folder (what it was sent is written there); the test's sandbox reads it from a property. */
    public static Path data() {
        return Paths.get(System.getProperty(DATA));
    }

    /**
     * Signs in with e-mail and password through the program (TvizSocialApi.login). Robolectric binds no service by
     * itself, so the badge service that BaseActivity binds for a signed-in user is handed to it here.
     */
    public static void signIn(String email, String password) throws InterruptedException {
        boolean[] answered = new boolean[1];
        TvizApplication.socialController.getApi().login(new UnsignedUser(email, password), new RequestCallback() {
            public void onSuccess(Object data, AjaxStatus status) {
                answered[0] = true;
            }

            public void onError(RequestError error) {
                answered[0] = true;
            }
        });
        idleUntil(() -> answered[0], 15000);
        bindBadgesService();
    }

    /** Hands BaseActivity the badge service it binds for a signed-in user (Robolectric binds none by itself). */
    public static void bindBadgesService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, BadgesService.class);
        BadgesService badges = Robolectric.buildService(BadgesService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BadgesService.class), badges.onBind(bind));
    }

    /**
     * Gives the device an ANDROID_ID, which a device has and Robolectric lacks, and has the program read it again as
     * TvizApplication does: BannerApi sends it as X-Device-Id.
     */
    public static void giveDeviceId() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c0ffee0a11d");
        UtilsMethods.getDeviceId(app);
    }

    /** Lets the main looper run what the program's background threads post to it, until done or timed out. */
    public static void idleUntil(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
