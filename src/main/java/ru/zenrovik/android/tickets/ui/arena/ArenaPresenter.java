/*
 * Loads one event's stadium data and clears the user's orders on the server, reporting results to
 * the view through the view state. The constructor injects preferences, context and the REST
 * client from the app component. getEvent and clearAll each run their request on the io scheduler,
 * deliver the result on the ui scheduler and keep the subscription in the composite disposable
 * from BasePresenter. ArenaFragment calls clearAll and then getEvent on every resume.
 */
package ru.zenrovik.android.tickets.ui.arena;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.TicketStadiumResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class ArenaPresenter extends BasePresenter<ArenaView> {

    private static final String TAG = "ArenaPresenter";
    @Inject
    protected PreferenceHelper preferences;
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;

    /**
     * Set to true when a getEvent request starts and back to false when it succeeds or fails.
     */
    private boolean load = false;

    /**
     * Injection runs in the constructor, so the injected fields are set before any method can run,
     * and the app component must already exist when the binder creates the presenter.
     */
    public ArenaPresenter() {
        App.getAppComponent().inject(this);
    }

    public void onClickItem(BaseObject receipt) {
    }

    public void getEvent(int event_id) {
        // With no network the view gets only onNetworkError, with no onStartLoad and
        // onStopLoadLoad pair around it.
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        load = true;

        getViewState().onStartLoad();

        getCompositeDisposable().add(apiMain.getTicketEvent(event_id)

                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                new Consumer<Response<TicketStadiumResponse>>() {
                                    @Override
                                    public void accept(Response<TicketStadiumResponse> response) throws Exception {
                                        Log.d(TAG,"getOrders accept");
                                        // A non-successful status or an empty body goes to onError
                                        // with the error that parseError extracts from the
                                        // response; only a successful response with a body reaches
                                        // onLoadData.
                                        if (response.isSuccessful() && response.body() != null) {
                                            TicketStadiumResponse res = response.body();
                                            getViewState().onLoadData(res.getResult());
                                        } else {
                                            getViewState().onError(parseError(response).getError());
                                        }
                                        // Both branches reset load and end with onStopLoadLoad, so
                                        // the view sees start, then data or error, then stop.
                                        load = false;
                                        getViewState().onStopLoadLoad();
                                    }
                                }
                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        Log.d(TAG,"getOrders error");
                                        throwable.printStackTrace();
                                        // On a thrown error the view gets onError with the default
                                        // error item, then onStopLoadLoad.
                                        load = false;
                                        getViewState().onError(ErrorItem.getDefaultError());
                                        getViewState().onStopLoadLoad();
                                    }
                                }
                        )
        );
    }


    // очищаем все заказы
    public void clearAll() {
        // When not logged in nothing is sent and no onStartLoad is issued, so no unmatched stop
        // can follow.
        if (!this.preferences.isLogin())  {
            return;
        }

        // зависим от логина
        getViewState().onStartLoad();

        // The response is ignored and failures are only logged; either way the loading state is
        // stopped, so the screen never waits on this call.
        getCompositeDisposable().add(apiMain.clearAll()

                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                new Consumer<Response<ResponseBody>>() {
                                    @Override
                                    public void accept(Response<ResponseBody> response) {
                                        Log.d(TAG,"reserve accept");
                                        getViewState().onStopLoadLoad();
                                    }
                                }
                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        Log.d(TAG,"reserve error");
                                        throwable.printStackTrace();
                                        getViewState().onStopLoadLoad();
                                    }
                                }
                        )
        );
    }


}
