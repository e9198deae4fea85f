/*
 * Loads one shop order for OrderInfoView and reports the outcome through its view state.
 * getOrderInfo checks connectivity, then runs the API request on the io scheduler and delivers the
 * result on the ui scheduler. The subscription is held in the base class's composite disposable,
 * and the load flag tracks an in-flight request.
 */
package ru.zenrovik.android.ui.profile_orders.order_info;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.v1.OrderViewResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

@InjectViewState
public class OrderInfoPresenter extends BasePresenter<OrderInfoView> {

    private static final String TAG = "OrderInfoPresenter";

    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;

    /**
     * True from the start of a request until either of its callbacks runs; calls made while
     * offline never set it.
     */
    private boolean load = false;

    public OrderInfoPresenter() {
        // Injection happens here, so mContext and apiMain are set before any getOrderInfo call.
        App.getAppComponent().inject(this);
    }

    public void getOrderInfo(@NonNull String order_id) {
        Log.d(TAG, "getOrders");
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            // While offline, no request is made and neither onStartLoad nor onStopLoadLoad is
            // sent.
            getViewState().onNetworkError();
        } else {
            load = true;
            getViewState().onStartLoad();
            getCompositeDisposable().add(apiMain.getOrder(order_id)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<Response<OrderViewResponse>>() {
                        @Override
                        public void accept(Response<OrderViewResponse> response) throws Exception {
                            Log.d(TAG, "getOrders accept");
                            // A successful status with an empty body is handled as an error, and
                            // parseError turns the response into the ErrorItem sent to the view.
                            if (response.isSuccessful() && response.body() != null) {
                                getViewState().onLoadData(response.body());
                            } else {
                                getViewState().onError(parseError(response).getError());
                            }
                            // Cleared after the data or error reaches the view, and then
                            // onStopLoadLoad closes the load.
                            load = false;
                            getViewState().onStopLoadLoad();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.d(TAG, "getOrders error");
                            throwable.printStackTrace();
                            // A thrown failure sends onError, then onStopLoadLoad.
                            load = false;
                            getViewState().onError(ErrorItem.getDefaultError());
                            getViewState().onStopLoadLoad();
                        }
                    }));
        }
    }

    public boolean getLoadState() {
        return load;
    }
}
