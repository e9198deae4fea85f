/*
 * Presenter for the success screen. Its constructor injects a context, the API client and
 * preferences through the app component. next passes the update and screen values to the base
 * class's navigateAuthLogin. getLoadState reports the load flag, which starts false.
 */
package ru.zenrovik.android.ui.auth.auth_success;

import android.content.Context;

import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;

@InjectViewState
public class AuthSuccessPresenter extends BasePresenter<AuthSuccessView> {
    private static final String TAG = "AuthSuccessPresenter";
    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected PreferenceHelper preference;

    private boolean load=false;

    public AuthSuccessPresenter() {
        App.getAppComponent().inject(this);
    }

    public boolean getLoadState() {
        return load;
    }

    public void next(boolean update, String screen) {
        navigateAuthLogin(update, screen);
    }
}
