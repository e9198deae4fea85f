/*
 * Fetches ticket events from the API for TicketEventsView and reports each outcome through the
 * Moxy view state. The constructor injects dependencies from App's component, so that component
 * must exist before any instance is made. getEvents checks connectivity, raises the load flag and
 * subscribes on the io scheduler, with results handled on the ui scheduler. The fragment reads the
 * flag through getLoadState so that swipes do not overlap. clearAll sends a separate request for
 * logged-in users, and both subscriptions are added to the base class's CompositeDisposable.
 */
package ru.zenrovik.android.tickets.ui.events;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.TicketEventResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class TicketEventsPresenter extends BasePresenter<TicketEventsView> {

    private static final String TAG = "TicketEventsPresenter";

    /**
     * The injector fills these fields together with BasePresenter fields that share the same
     * names.
     */
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected PreferenceHelper preferences;

    /**
     * True from the moment getEvents starts a request until either callback runs. It stays
     * unchanged when the network check fails, because that path returns before setting it.
     */
    private boolean load = false;

    public TicketEventsPresenter() {
        App.getAppComponent().inject(this);
    }

    public void getEvents() {
        Log.d(TAG, "getOrders");

        // With no network the view gets only onNetworkError: no request is made, no onStartLoad is
        // sent and the flag is not touched.
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        load = true;

        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.getTicketEvents()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<TicketEventResponse>>() {
                            @Override
                            public void accept(Response<TicketEventResponse> response) throws Exception {
                                Log.d(TAG, "getOrders accept");

                                // A non-2xx status or a missing body goes to parseError, and the
                                // ErrorItem from its getError is what the view shows.
                                if (response.isSuccessful() && response.body() != null) {
                                    getViewState().onLoadData(response.body().getResult());
                                } else {
                                    getViewState().onError(parseError(response).getError());
                                }

                                // The flag is cleared after the view gets its data and before
                                // onStopLoadLoad is sent.
                                load = false;
                                getViewState().onStopLoadLoad();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.d(TAG, "getOrders error");
                                throwable.printStackTrace();

                                // The throwable path clears the flag and shows
                                // ErrorItem.getDefaultError, and it sends no onStopLoadLoad.
                                load = false;

                                getViewState().onError(ErrorItem.getDefaultError());
                            }
                        })
        );
    }

    /**
     * Lets the fragment check whether an events request is still in flight.
     */
    public boolean getLoadState(){
        return load;
    }

    public void clearAll(){
        // A logged-out user gets no request and no onStartLoad.
        if(!preferences.isLogin()){
            return;
        }

        getViewState().onStartLoad();
        // The response is only logged; the view gets only onStopLoadLoad when this finishes.
        getCompositeDisposable().add(apiMain.clearAll()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<ResponseBody>>() {
                            @Override
                            public void accept(Response<ResponseBody> response) {
                                Log.d(TAG, "reserve accept");
                                getViewState().onStopLoadLoad();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Log.d(TAG, "reserve error");
                                throwable.printStackTrace();
                                getViewState().onStopLoadLoad();
                            }
                        })
        );
    }


}
