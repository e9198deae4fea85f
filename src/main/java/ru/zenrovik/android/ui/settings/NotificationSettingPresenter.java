/*
 * Loads the notification settings and sends single-setting toggles through ApiMainImpl, running
 * each call on the io scheduler and handling its reply on the ui scheduler. Every outcome is
 * reported through getViewState(), and a toggle's key travels with its request and back to the
 * view. Each subscription is added to the composite disposable from BasePresenter. The loading
 * flag is true from the start of getSettings until either of its callbacks runs.
 */
package ru.zenrovik.android.ui.settings;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.V2.EventSettingsRequest;
import ru.zenrovik.android.models.V2.EventsSettingsResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class NotificationSettingPresenter extends BasePresenter<NotificationSettingView> {

    private static final String TAG = "NotificationSettingPresenter";

    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;

    private boolean loading = false;

    /**
     * Dependencies are injected here rather than passed in, so the app component must exist before
     * the MVP framework builds this presenter.
     */
    public NotificationSettingPresenter() {
        App.getAppComponent().inject(this);
    }

    public void getSettings() {
        Log.d(TAG, "getSettings");
        // The view hears about the load before the request is made.
        getViewState().onStartLoad();
        loading = true;

        getCompositeDisposable().add(
                apiMain.notificationsSettings()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                new Consumer<Response<EventsSettingsResponse>>() {
                                    @Override
                                    public void accept(Response<EventsSettingsResponse> response) {
                                        loading = false;
                                        // Four outcomes. A 2xx reply with no error in the body
                                        // gives the result list. A 2xx reply carrying an error, or
                                        // any other failing code such as 500, goes to
                                        // onLoadSettingsError. A 403 goes to
                                        // onLoadSettingsError403 so the view can offer login.
                                        if (response.isSuccessful()) {
                                            if (response.body().getError() == null) {
                                                getViewState().onLoadSettings(response.body().getResult());
                                            } else getViewState().onLoadSettingsError(response.body().getError());
                                        } else if (response.code() == 403) {
                                            ErrorResult errorResult = parseError(response);
                                            getViewState().onLoadSettingsError403(errorResult.getError());
                                        } else {
                                            ErrorResult errorResult = parseError(response);
                                            getViewState().onLoadSettingsError(errorResult.getError());
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        loading = false;
                                        // A thrown failure carries no server error to show, so the
                                        // default error is used.
                                        getViewState().onLoadSettingsError(ErrorItem.getDefaultError());
                                    }
                                }
                        )
        );
    }

    /**
     * The request carries only the setting id, not the new on or off state; the closure keeps the
     * key so the view can find the switch again.
     */
    public void toggle(int id, final String key) {
        EventSettingsRequest eventSettingsRequest = new EventSettingsRequest();
        eventSettingsRequest.setId(id);
        getCompositeDisposable().add(
                apiMain.notificationsToggle(eventSettingsRequest)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                new Consumer<Response<ResponseBody>>() {
                                    @Override
                                    public void accept(Response<ResponseBody> response) throws Exception {
                                        // Any 2xx reply counts as success; the body is not read.
                                        if (response.isSuccessful()) {
                                            getViewState().onToggle(key);
                                        } else {
                                            ErrorResult errorResult = parseError(response);
                                            getViewState().onToggleError(errorResult.getError(), key);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                        // The key is passed on failure too, so the view can flip
                                        // the switch back and re-enable it.
                                        getViewState().onToggleError(ErrorItem.getDefaultError(), key);
                                    }
                                }
                        )
        );
    }


    /**
     * Reads the flag set by getSettings; toggles do not change it.
     */
    public boolean getLoadState() {
        return loading;
    }

}
