/*
 * Loads the order list from the API and reports the outcome to the view, and separately calls a
 * clearAll endpoint. Requests run on the io scheduler and deliver results on the ui scheduler, and
 * their subscriptions are added to getCompositeDisposable(). getOrders sets the load flag for the
 * length of its request, which the fragment reads through getLoadState to avoid overlapping
 * refreshes. Every view call goes through getViewState(), not to a view directly.
 */
package ru.zenrovik.android.ui.profile_orders;

import android.content.Context;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.v1.OrderResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

@InjectViewState
public class OrdersListPresenter extends BasePresenter<OrdersListView> {


    private static final String TAG = "OrdersListPresenter";
    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    /**
     * True from the start of a getOrders request until its success or error callback; stays as it
     * was when the network check fails.
     */
    private boolean load = false;

    public OrdersListPresenter() {
        // Fills mContext and apiMain, both of which getOrders and clearAll need.
        App.getAppComponent().inject(this);
    }

    public void getOrders() {
        Log.d(TAG, "getOrders");
        // With no network the view only gets onNetworkError: no request is made, neither
        // onStartLoad nor onStopLoadLoad is sent, and load is unchanged.
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }
        load = true;
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.getOrderList()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<OrderResponse>>() {
                    public void accept(Response<OrderResponse> userResponse)
                    {
                        Log.d(TAG, "getOrders accept");
                        // A 2xx response with a body carries either data or a body-level error; a
                        // null getError() means success, and getResult() goes to onLoadData.
                        if(userResponse.isSuccessful() && userResponse.body() != null)
                        {
                            if(userResponse.body().getError() == null)
                            {
                                getViewState().onLoadData(userResponse.body().getResult());
                            }
                            else
                            {
                                getViewState().onError(userResponse.body().getError());
                            }
                        }
                        else
                        {
                            // For a non-2xx response or a missing body, the error comes from
                            // parseError: 403 goes to onError403 and any other code, for example
                            // 500, goes to onError.
                            if(userResponse.code() == 403)
                            {
                                getViewState().onError403(parseError((userResponse)).getError());
                            }
                            else
                                getViewState().onError(parseError((userResponse)).getError());
                        }
                        // Reset in both callbacks so a later refresh can start another request.
                        load = false;
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    public void accept(Throwable throwable)
                    {
                        Log.d(TAG, "getOrders error");
                        throwable.printStackTrace();
                        load = false;
                        // Failures reported by the stream, such as an exception from the request,
                        // show ErrorItem.getDefaultError().
                        getViewState().onError(ErrorItem.getDefaultError());
                        getViewState().onStopLoadLoad();
                    }
                }));
    }

    public boolean getLoadState() {
        return load;
    }

    /**
     * The response and any failure are only logged; the view gets only onStopLoadLoad from this
     * call.
     */
    public void clearAll() {
        // Paired with the onStopLoadLoad sent from both callbacks below.
        getViewState().onStartLoad();
        getCompositeDisposable().add(apiMain.clearAll()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    public void accept(Response<ResponseBody> responseBodyResponse) {
                        Log.d(TAG, "reserve accept");
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    public void accept(Throwable throwable)
                    {
                        Log.d(TAG, "reserve error");
                        throwable.printStackTrace();
                        getViewState().onStopLoadLoad();
                    }
                }));
    }

}
