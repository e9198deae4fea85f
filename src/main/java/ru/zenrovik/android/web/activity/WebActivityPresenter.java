/*
 * Loads the user profile for WebActivity: getProfile fetches it from ApiMainImpl on the io
 * scheduler and hands the result to the view state on the ui scheduler.
 */
package ru.zenrovik.android.web.activity;

import android.content.Context;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

@InjectViewState
public class WebActivityPresenter extends BasePresenter<WebActivityView> {

    private static final String TAG = "MainActivityPresenter";

    private boolean loading = false;

    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    public WebActivityPresenter() {
        // Injects itself, because the binder creates the presenter through this no-argument
        // constructor.
        App.getAppComponent().inject(this);
    }

    public void getProfile() {
        Log.d(TAG, "getData");

        // The subscription goes into the composite disposable so it can be disposed with the rest;
        // errors are only logged, and a failed or empty response sends nothing to the view.
        getCompositeDisposable().add(apiMain
                .getUserInfo()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        getViewState().onLoadData(response.body().getResult());
                    }
                }, throwable -> {
                    Log.e(TAG, "error get profile");
                }));
    }
}
