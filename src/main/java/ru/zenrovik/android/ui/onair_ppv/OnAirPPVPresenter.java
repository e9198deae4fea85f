/*
 * Fetches the purchased pay-per-view entries for one channel and reports the result to the view.
 * getMyPPV checks the network, sets load to true, calls the API on the io scheduler, handles the
 * response on the ui scheduler and then clears load. The fragment reads load through getLoadState
 * so refreshes do not overlap. Context and ApiMainImpl come from the app component, which injects
 * them in the constructor.
 */
package ru.zenrovik.android.ui.onair_ppv;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.ppv.PurchasePPV;
import ru.zenrovik.android.models.ppv.PurchasePPVResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class OnAirPPVPresenter
        extends BasePresenter<OnAirPPVView>
{

    private static final String TAG = "TvProgramsPresenter";
    /**
     * BasePresenter has fields with the same names, which its injector also fills; code in this
     * class reads these two.
     */
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;

    /**
     * True from the start of a request until its success or error handler runs; the no-network
     * path leaves it unchanged.
     */
    private boolean load = false;

    public OnAirPPVPresenter()
    {
        // Injecting in the constructor means both fields are set before any getMyPPV call; App's
        // component must already exist.
        App.getAppComponent().inject(this);
    }

    public void getMyPPV(final int channel_id)
    {
        Log.d(TAG, "getMyPPV");
        // Without network only onNetworkError is sent, with no onStartLoad or onStopLoadLoad.
        if(!UtilsMethods.isNetworkAvailable(mContext))
        {
            getViewState().onNetworkError();
            return;
        }
        load = true;
        getViewState().onStartLoad();
        // The subscription goes into BasePresenter's composite disposable.
        getCompositeDisposable().add(apiMain.getMyPPVList
                (channel_id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<PurchasePPVResponse>>()
                {
                    @Override
                    public void accept(final Response<PurchasePPVResponse> purchasePPVResponses) throws Exception
                    {
                        Log.d(TAG, "getMyPPVList accept");
                        if(purchasePPVResponses.isSuccessful() && purchasePPVResponses.body() != null)
                        {
                            final ArrayList<PurchasePPV> sportLives = new ArrayList<>();
                            // When result is null, neither onLoadData nor onError is sent; only
                            // the flag reset and onStopLoadLoad below run.
                            if(purchasePPVResponses.body().getResult() != null)
                            {
                                if(purchasePPVResponses.body().getError() == null)
                                {
                                    for(int i = 0; i < purchasePPVResponses.body().getResult().size(); i++)
                                    {
                                        // Keeps only purchases whose event channel equals
                                        // channel_id; with channel_id 5 and results on channels 5,
                                        // 7, 5, two items remain, and with -1 none do.
                                        if(purchasePPVResponses.body().getResult().get(i).getScheduleEvent().getChannel().getId() == channel_id)
                                            sportLives.add(purchasePPVResponses.body().getResult().get(i));
                                    }
                                    getViewState().onLoadData(sportLives);
                                }
                                else
                                {
                                    getViewState().onError(purchasePPVResponses.body().getError());
                                }
                            }
                        }
                        else
                        {
                            // parseError is BasePresenter's helper that reads the error from a
                            // failed response.
                            getViewState().onError(parseError(purchasePPVResponses).getError());
                        }
                        load = false;
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(final Throwable throwable) throws Exception
                    {
                        Log.d(TAG, "getMyPPVList error");
                        // The error path clears load and calls onStopLoadLoad.
                        load = false;
                        // In RxJava 2 an exception thrown inside the success consumer is also
                        // routed here, so a crash while filtering shows this default error too.
                        getViewState().onError(ErrorItem.getDefaultError());
                        getViewState().onStopLoadLoad();
                    }
                })
        );
    }

    public boolean getLoadState()
    {
        // Read by the fragment before a pull-to-refresh reload.
        return load;
    }

}
