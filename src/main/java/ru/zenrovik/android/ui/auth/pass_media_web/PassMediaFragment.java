/*
 * Shows a web login page in a WebView and turns its result into a signed-in session. On view
 * creation it asks the presenter for login info, and onMediaPassInfo then loads the returned auth
 * URL. The WebViewClient checks each navigation for a ticket query parameter and passes the ticket
 * to presenter.register, or to presenter.update when the update argument is true. onRegistered
 * stores the returned tokens, then either loads the profile, opens the nickname step, or finishes
 * the activity. Register and update errors wipe cookies and cache, reload the saved auth URL and
 * show a toast.
 */
package ru.zenrovik.android.ui.auth.pass_media_web;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.pnikosis.materialishprogress.ProgressWheel;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.auth.AuthorizationPassMediaResponse;
import ru.zenrovik.android.models.mediapass.MediaPassInfoResponse;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;

public class PassMediaFragment extends BaseFragment implements PassMediaView {

    public static final String TAG = "PassMediaFragment";
    private static final String UPDATE_PARAM = "update";
    private static final String SCREEN = "screen";
    private static final String DATA = "data";

    @Inject
    PreferenceHelper preferences;
    @InjectPresenter
    PassMediaPresenter presenter;

    private boolean update;
    private String screen;
    private String url;

    private View view;
    private Bundle data;
    private WebView web;
    private ProgressWheel progress;


    /**
     * Pair this with getBundleArgument. onCreate reads its three keys from these arguments and
     * calls getArguments() without a null check.
     */
    public static PassMediaFragment getNewInstance(Bundle data) {
        PassMediaFragment fragment = new PassMediaFragment();
        fragment.setArguments(data);
        return fragment;
    }

    public static Bundle getBundleArgument(boolean update, String screen, Bundle bundle) {
        Bundle args = new Bundle();
        args.putBoolean(UPDATE_PARAM, update);
        args.putString(SCREEN, screen);
        args.putBundle(DATA, bundle);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that preferences is set before initControls uses it.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        // Missing keys give false for update and null for screen and data.
        update = getArguments().getBoolean(UPDATE_PARAM, false);
        screen = getArguments().getString(SCREEN);
        data = getArguments().getBundle(DATA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_auth_passmedia_web, container, false);
        web = (WebView) view.findViewById(R.id.web);
        progress = (ProgressWheel) view.findViewById(R.id.progress);

        initControls();

        // Starts the info request. The progress wheel stays up and the WebView stays hidden until
        // onMediaPassInfo or its error callback runs.
        presenter.getMediaPassInfo();

        Ad.event(getActivity().getApplicationContext(), "login_signin_open", App.CUID(), screen);

        return view;
    }

    private void initControls() {
        progress.setVisibility(View.VISIBLE);
        web.setVisibility(View.GONE);

        // Records auth state 2 as soon as the login screen is built; onRegistered moves it to 4
        // after the tokens are saved.
        preferences.setAuthComplete(2);

        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setAppCacheEnabled(true);
        web.getSettings().setSaveFormData(true);
        web.getSettings().setUseWideViewPort(false);
        web.getSettings().setSupportZoom(false);
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        web.getSettings().setAllowContentAccess(true);
        web.getSettings().setSupportMultipleWindows(false);
        // This overrides the false set a few lines above, because the last call wins, so the wide
        // viewport is on. Zoom likewise ends up enabled through setSupportZoom(true) below, with
        // built-in zoom but no on-screen controls.
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setDisplayZoomControls(false);
        web.getSettings().setSupportZoom(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTPS pages load no HTTP scripts; plain HTTP images and media still load. The
            // setter exists only from API 21.
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        web.setWebViewClient(new WebViewClient(){

            // Called for each navigation the page starts. Returning false at the end lets the
            // WebView load every URL itself, including the ticket one, while this code only reads
            // it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.d("WEB", url);
                // A ticket in the URL means the web login finished; hand it to the presenter
                if (url.contains("?ticket=")) {
                    // Hides the page and shows progress while the ticket is exchanged; each error
                    // callback reverses this.
                    progress.setVisibility(View.VISIBLE);
                    web.setVisibility(View.GONE);
                    // For a URL ending in cb?ticket=T1&x=2, getQueryParameter returns T1. The
                    // contains test only matches when ticket is the first query parameter, so a
                    // ticket that follows an ampersand is not caught.
                    String ticket = Uri.parse(url).getQueryParameter("ticket");

                    Log.d("WEB", "update = " + update);

                    // The update flag picks the endpoint: false signs in through register, true
                    // links through update, and both report success to onRegistered.
                    if (!update) {
                        presenter.register(ticket);
                    } else {
                        presenter.update(ticket);
                    }

                }

                return false;
            }
        });

        // Cookies and cache are cleared before the first page loads, so the login starts without
        // any earlier web session.
        clearAll();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(view);
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onStartRegister() {
        Log.d(TAG, "onStartRegister");
    }

    @Override
    public void onRegistered(AuthorizationPassMediaResponse response) {
        Log.d(TAG, "onRegistered");
        // A null response or a missing token leaves everything as it was: nothing is saved and the
        // progress wheel stays up.
        if (response != null && response.getResult().getToken() != null) {
            App.setUserInfo(response.getResult());
            // Tokens and the user id are stored before any navigation, so the next step can read
            // them.
            preferences.saveToken(response.getResult().getToken().getAccess_token(), false);
            preferences.saveTokenExpires(response.getResult().getToken().getExpires_in());
            preferences.saveTokenExpiresLong(response.getResult().getToken().getExpires_in());
            preferences.saveRefreshToken(response.getResult().getToken().getRefresh_token());
            preferences.saveUserID(response.getResult().getId());
            preferences.setAuthComplete(4);

            if (!update) {
                // For an existing account the profile is loaded, and onLoadData then navigates to
                // success. For a new account the nickname screen opens with an empty name. The
                // last Ad argument records which case happened.
                if (!response.getResult().isIs_new()) {
                    Ad.event(getActivity().getApplicationContext(), "login_signin", App.CUID(), screen, false);
                    presenter.getProfile();
                    preferences.setAuthComplete(4);
                    Log.d(TAG, "onRegistered 1");
                }else {
                    Ad.event(getActivity().getApplicationContext(), "login_signin", App.CUID(), screen, true);
                    presenter.navigateAuthNick("", false, data);
                    Log.d(TAG, "onRegistered 2");
                }
            } else {
                // In update mode the tokens are refreshed and the host activity is closed.
                // getActivity() is null once the fragment is detached, hence the check.
                if (getActivity() != null) {
                    getActivity().finish();
                    Log.d(TAG, "onRegistered 3");
                }
            }
        }
    }

    @Override
    public void onRegisterError(ErrorItem error) {
        if (getActivity() != null) {
            // The failed session is wiped and the saved auth URL reloaded so the user can try
            // again. url was set by onMediaPassInfo before any ticket could appear.
            clearAll();
            progress.setVisibility(View.GONE);
            web.setVisibility(View.VISIBLE);
            web.loadUrl(url);
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onErrorForm(Form_error err) {
        progress.setVisibility(View.GONE);
        web.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(ErrorItem err) {
        progress.setVisibility(View.GONE);
        web.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMediaPassInfo(MediaPassInfoResponse object) {
        progress.setVisibility(View.GONE);
        web.setVisibility(View.VISIBLE);
        // The URL is kept so the register and update error handlers can reload the same login
        // page.
        url = object.getResult().getAuth_url();
        web.loadUrl(object.getResult().getAuth_url());
        // The profile URL from the same response is saved in preferences; this fragment does not
        // read it again.
        preferences.savePassMediaUrl(object.getResult().getProfile_url());
    }

    @Override
    public void onMediaPassInfoError(ErrorItem error) {
        if (getActivity() != null) {
            // Clears WebView state and shows the WebView, which has no page loaded because the
            // info request failed, then shows the server or fallback message.
            clearAll();
            progress.setVisibility(View.GONE);
            web.setVisibility(View.VISIBLE);
            onBackPressed();
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onUpdateError(ErrorItem err) {
        if (getActivity() != null) {
            clearAll();
            progress.setVisibility(View.GONE);
            web.setVisibility(View.VISIBLE);
            web.loadUrl(url);
            Toast.makeText(getActivity(), err.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onLoadData(UserInfo object) {
        if (object != null) {
            App.setUserInfo(object);
        }
        // Navigates to success even when object is null, because getProfile sends null for every
        // outcome that throws no exception but still fails.
        presenter.navigateAuthSuccess(1, "", data);
    }

    private void clearAll() {
        web.clearHistory();
        web.clearFormData();
        web.clearCache(true);

        // API 22 and up use the asynchronous removeAllCookies, then flush to persist the change.
        // Older versions wrap the deprecated removal calls in CookieSyncManager start, stop and
        // sync.
        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(getActivity());
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
