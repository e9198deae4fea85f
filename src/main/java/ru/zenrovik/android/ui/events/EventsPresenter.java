/*
 * Drives the events screen. Each public request method subscribes to an ApiMainImpl call on the io
 * scheduler, receives the result on the ui scheduler and reports it to the EventsView state.
 * getEvents, getEventsTypes and getSettings wrap their work between onStartLoad and
 * onStopLoadLoad, with data or settings delivered in between. HTTP failures become ErrorItem
 * values through parseError, and stream errors are replaced by ErrorItem.getDefaultError(). Every
 * subscription goes into the composite disposable from BasePresenter, and the loading flag is
 * shared by getEvents and getEventsTypes.
 */
package ru.zenrovik.android.ui.events;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.V2.EventReadRequest;
import ru.zenrovik.android.models.V2.EventsResponse;
import ru.zenrovik.android.models.V2.EventsSettingsResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;

public class EventsPresenter extends BasePresenter<EventsView> {

    private final static String TAG = "EventsPresenter";

    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected PreferenceHelper preferenceHelper;


    /**
     * True from the start of getEvents or getEventsTypes until its response or error is handled.
     * If two calls overlap, the first one to finish clears it while the other is still pending.
     */
    private boolean loading = false;

    public EventsPresenter() {
        App.getAppComponent().inject(this);
    }


    /**
     * Loads one page of events and passes scroll_id to notifications unchanged. Example: a 403
     * response calls onError403 with the parsed error, and a 500 calls onError. A 200 whose body
     * has no error calls onLoadData, then calls notificationEvent with the user's notification
     * count if a user is present.
     */
    public void getEvents(String scroll_id){
        android.util.Log.d(TAG, "getEvents");
        loading = true;
        getViewState().onStartLoad();

        getCompositeDisposable().add(apiMain.notifications(scroll_id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<EventsResponse>>() {
                    @Override
                    public void accept(Response<EventsResponse> eventResponse) {
                        android.util.Log.d(TAG, "getEvents accept");
                        // A successful status with a null body also lands here and is parsed as an
                        // error, which then goes to onError because its code is not 403.
                        if (!eventResponse.isSuccessful() || eventResponse.body()==null) {
                            if (eventResponse.code()==403) {
                                getViewState().onError403(parseError(eventResponse).getError());
                            }else {
                                getViewState().onError(parseError(eventResponse).getError());
                            }
                        } else {
                            if (eventResponse.body().getError()==null) {
                                getViewState().onLoadData(eventResponse.body().getResult());
                                if (eventResponse.body()!=null && eventResponse.body().getUser()!=null) {
                                    notificationEvent(eventResponse.body().getUser().getNotification_count());
                                }
                            }else{
                                getViewState().onError(eventResponse.body().getError());
                            }
                        }
                        // Cleared on every handled response, and onStopLoadLoad comes after the
                        // data or error call so the view closes the load it opened.
                        loading = false;
                        getViewState().onStopLoadLoad();
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        android.util.Log.d(TAG, "getEvents error");
                        // A transport or parsing failure gives no response to read, so the view
                        // gets the default error and the flag is cleared the same way.
                        loading = false;
                        getViewState().onError(ErrorItem.getDefaultError());
                        getViewState().onStopLoadLoad();
                    }
                }));
    }

    /**
     * Loads the event type list. For a user who is not logged in it returns before touching the
     * flag or the view, so no onStartLoad/onStopLoadLoad pair is sent. Results and errors go to
     * the settings callbacks, not onError.
     */
    public void getEventsTypes(){
        android.util.Log.d(TAG, "getEventsTypes");
        if (!preferenceHelper.isLogin()) {
            return;
        }
        loading = true;
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.notificationsType()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<EventsSettingsResponse>>() {
                    @Override
                    public void accept(Response<EventsSettingsResponse> eventsSettingsResponse) {
                        android.util.Log.d(TAG, "getEventsTypes accept");
                        if (!eventsSettingsResponse.isSuccessful() || eventsSettingsResponse.body()==null) {
                            ErrorResult errorResult = parseError(eventsSettingsResponse);
                            getViewState().onLoadSettingsError(errorResult.getError());
                        }else{
                            if (eventsSettingsResponse.body().getError()==null) {
                                getViewState().onLoadSettings(eventsSettingsResponse.body().getResult());
                            }else{
                                getViewState().onLoadSettingsError(eventsSettingsResponse.body().getError());
                            }
                        }
                        loading = false;
                        getViewState().onStopLoadLoad();
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        android.util.Log.d(TAG, "getEventsTypes error");
                        throwable.printStackTrace();
                        loading = false;
                        getViewState().onLoadSettingsError(ErrorItem.getDefaultError());
                        getViewState().onStopLoadLoad();
                    }
                }));

    }

    /**
     * Same flow as getEventsTypes but from notificationsSettings, with no login check and without
     * setting the loading flag, so getLoadState does not reflect this request.
     */
    public void getSettings(){
        android.util.Log.d(TAG, "getSettings");
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.notificationsSettings()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<EventsSettingsResponse>>() {
                    @Override
                    public void accept(Response<EventsSettingsResponse> eventsSettingsResponse) {
                        if (!eventsSettingsResponse.isSuccessful()) {
                            ErrorResult errorResult = parseError(eventsSettingsResponse);
                            getViewState().onLoadSettingsError(errorResult.getError());
                        }else{
                            if (eventsSettingsResponse.body().getError()==null) {
                                getViewState().onLoadSettings(eventsSettingsResponse.body().getResult());
                            }else{
                                getViewState().onLoadSettingsError(eventsSettingsResponse.body().getError());
                            }
                        }
                        getViewState().onStopLoadLoad();
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().onLoadSettingsError(ErrorItem.getDefaultError());
                        getViewState().onStopLoadLoad();
                    }
                })
        );

    }

    /**
     * Returns the shared flag described above; getSettings and read never change it.
     */
    public boolean getLoadState(){
        return loading;
    }

    /**
     * Marks the event with this id as read, without sending onStartLoad or onStopLoadLoad. On a
     * successful response carrying a user, the new notification count is passed to
     * notificationEvent. Failures are only logged, so the view is not told.
     */
    public void read(final int id, final int position){
        EventReadRequest eventReadRequest = new EventReadRequest();
        eventReadRequest.setId(id);
        getCompositeDisposable().add(apiMain.notificationsRead(eventReadRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<BaseResponse>>() {
                    @Override
                    public void accept(Response<BaseResponse> baseResponseResponse) {
                        android.util.Log.d(TAG, "read accept");
                        if (baseResponseResponse.isSuccessful() && baseResponseResponse.body()!=null) {
                            if (baseResponseResponse.body()!=null && baseResponseResponse.body().getUser()!=null) {
                                notificationEvent(baseResponseResponse.body().getUser().getNotification_count());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        android.util.Log.d(TAG, "read error");
                    }
                })
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
