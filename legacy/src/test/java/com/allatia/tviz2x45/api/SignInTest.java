/*
 * Calls the social controller's login API with an e-mail and password, then checks the
 * application-wide sign-in state. The right password leaves a signed user with a name, token and
 * id. A wrong password reports a RequestError and leaves the user signed out.
 */
package com.allatia.tviz2x45.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.allatia.tviz2x45.BackendRunner;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.api.user.SignedUser;
import com.allatia.tviz2x45.api.user.UnsignedUser;
import com.androidquery.callback.AjaxStatus;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Sign-in: e-mail login against the portal stand-in signs the user in, a wrong password does not. */
@RunWith(BackendRunner.class)
public class SignInTest {

    /**
     * The callback sets this on either outcome: an AjaxStatus on success, a RequestError on
     * failure. Tests wait until it is no longer null.
     */
    private Object result;

    @Test
    public void emailLoginSignsTheUserIn() throws Exception {
        TvizApplication.socialController.getApi().login(new UnsignedUser("fan@tviz.example", "fan123"), callback());
        BackendRunner.idleUntil(() -> result != null, 15000);
        // The result is used as the failure message, so a failed login shows what came back.
        assertTrue(String.valueOf(result), TvizApplication.socialController.isAuthorised());
        SignedUser user = TvizApplication.socialController.getSignedUser();
        assertEquals("Болельщик", user.getName());
        assertEquals("token-fan-7", user.getToken());
        assertEquals(7, user.getId().intValue());
    }

    @Test
    public void wrongPasswordLeavesTheUserSignedOut() throws Exception {
        TvizApplication.socialController.getApi().login(new UnsignedUser("fan@tviz.example", "nope"), callback());
        BackendRunner.idleUntil(() -> result != null, 15000);
        // A wrong password must take the onError path rather than reach onSuccess.
        assertTrue(result instanceof RequestError);
        assertFalse(TvizApplication.socialController.isAuthorised());
    }

    private RequestCallback callback() {
        return new RequestCallback() {
            @Override
            public void onSuccess(Object data, AjaxStatus status) {
                result = status;
            }

            @Override
            public void onError(RequestError error) {
                result = error;
            }
        };
    }
}
