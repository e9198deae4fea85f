/*
 * Presenter for the web profile screen. Its constructor asks the app component to inject the
 * context, the API client and the preferences, and its two loading flags start out false. Its only
 * public method, onClickItem, has an empty body.
 */
package ru.zenrovik.android.ui.profile_mp_web;

import android.content.Context;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;

public class ProfileMPWebPresenter extends BasePresenter<ProfileMPWebView> {

    private static final String TAG = "ProfileMPWebPresenter";

    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected PreferenceHelper preferenceHelper;

    private boolean loading = false;
    private boolean saving = false;


    public ProfileMPWebPresenter() {
        // Injection happens inside the constructor, so the fields are already set when the binder
        // hands the presenter to the fragment.
        App.getAppComponent().inject(this);
    }


    public void onClickItem(BaseObject item) {

    }
}
