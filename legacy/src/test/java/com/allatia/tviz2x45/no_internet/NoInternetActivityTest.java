/*
 * Starts NoInternetActivity, takes the service intent it started, runs NoInternetService with that
 * intent and waits for the activity to finish. The started intent must carry
 * IS_NOINET_ACTIVITY_RUNNING as true, and the activity must still be open until the service has
 * run.
 */
package com.allatia.tviz2x45.no_internet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.allatia.tviz2x45.BackendRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** No internet: the screen has NoInternetService watch the network, and closes once it reports a connection. */
@RunWith(BackendRunner.class)
public class NoInternetActivityTest {

    @Test
    public void closesWhenTheConnectionIsBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NoInternetActivity activity = Robolectric.buildActivity(NoInternetActivity.class).setup().get();
        Intent started = shadowOf(app).getNextStartedService();
        assertTrue(started.getBooleanExtra(NoInternetService.IS_NOINET_ACTIVITY_RUNNING, false));
        assertFalse(activity.isFinishing());

        // Robolectric records started services without running them, so the captured intent is fed
        // to a service built here. The service is destroyed after the wait.
        ServiceController<NoInternetService> service = Robolectric.buildService(NoInternetService.class, started).create().startCommand(0, 1);
        BackendRunner.idleUntil(activity::isFinishing, 5000);
        service.destroy();
        assertTrue(activity.isFinishing());
    }
}
