/*
 * Shows a web page inside a fragment, with a toolbar whose back arrow hands navigation to the
 * presenter. The page address goes into the fragment arguments through getBundleArgument, is read
 * back in onCreate and is loaded in onCreateView once the layout's WebView has been found. The app
 * component injects preferences, and Moxy fills mPresenter through the presenters binder. The
 * ProfileMPWebView callbacks have empty bodies here, so presenter commands reach the fragment but
 * change nothing on screen.
 */
package ru.zenrovik.android.ui.profile_mp_web;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.arellomobile.mvp.presenter.InjectPresenter;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Form_error;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;

public class ProfileMPWebFragment extends BaseFragment implements ProfileMPWebView {

    public static final String TAG = "ProfileMPWebFragment";

    private Toolbar toolbar;
    private WebView web;
    private String url;

    @Inject
    PreferenceHelper preferences;


    /**
     * Pair this with getNewInstance: onCreate reads back the same "url" key that is written here.
     */
    public static Bundle getBundleArgument(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        return bundle;
    }

    public static ProfileMPWebFragment getNewInstance(Bundle bundle) {
        ProfileMPWebFragment fragment = new ProfileMPWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @InjectPresenter
    ProfileMPWebPresenter mPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so preferences is set before the rest of onCreate runs.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // A retained fragment object survives configuration changes, so url keeps its value and
        // onCreate is not called again. onCreateView still runs for each new view hierarchy.
        setRetainInstance(true);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);

        // Without arguments, url stays null.
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_web_view, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        web = view.findViewById(R.id.webView);

        // initControls uses web and initToolbar uses toolbar, so both lookups have to come first.
        initControls();
        initToolbar();

        return view;
    }


    @Override
    public void onPause() {
        Log.d(TAG, "onPause()");
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        App.setEvent("open_screen", "\u041f\u0440\u043e\u0444\u0438\u043b\u044c Media.pass",
                "\u041f\u0440\u043e\u0444\u0438\u043b\u044c Media.pass", "view");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    private void initControls() {
        // Returns early when the fragment has no activity, which leaves the WebView neither loaded
        // nor configured.
        if (getActivity() == null) {
            return;
        }

        web.loadUrl(url);
        web.getSettings().setJavaScriptEnabled(true);

        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setAppCacheEnabled(true);
        web.getSettings().setSaveFormData(true);
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        web.getSettings().setAllowContentAccess(true);
        web.getSettings().setSupportMultipleWindows(false);
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        web.getSettings().setDisplayZoomControls(false);
        web.getSettings().setSupportZoom(true);
        // Returning false lets the WebView open each clicked link itself, so navigation stays on
        // this screen. Every address is only logged under the tag "WEB".
        web.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("WEB", url);
                return false;
            }

        });

        // setMixedContentMode exists only from API 21, hence the version guard. Compatibility mode
        // lets a secure page load some insecure subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }


    /**
     * The toolbar's back arrow goes through the same path as the system back key.
     */
    private void initToolbar() {

        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }


    /**
     * Returning true reports back as handled, and mPresenter.back() does the actual navigation.
     */
    @Override
    public boolean onBackPressed() {
        mPresenter.back();
        return true;
    }


    @Override
    public void onLoadData(UserInfo result) {

    }


    @Override
    public void onProfileSaved(UserInfo result) {

    }


    @Override
    public void onStartLoad() {

    }


    @Override
    public void onStopLoadLoad() {

    }


    @Override
    public void onError(ErrorItem error) {

    }


    @Override
    public void onErrorUpdateAvatar(ErrorItem error) {

    }


    @Override
    public void onErrorForm(Form_error error) {

    }


    @Override
    public void onMerged(boolean merged) {

    }
}
