/*
 * Loads the on-air screen by requesting the on-air list and the "channels" banner in parallel and
 * pushing the merged result to the view state. getOnAir checks connectivity, raises the load flag,
 * zips both network streams into a CombinedData holder, and on the UI thread either reports a
 * default error or delivers the list with an optional banner before lowering the flag. The load
 * flag is the state shared between getOnAir and getLoadState.
 */
package ru.zenrovik.android.ui.onair;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.BannerResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.OnAirResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class OnAirPresenter extends BasePresenter<OnAirView> {

    private static final String TAG = "OnAirFragment";

    @Inject
    protected ApiMainImpl apiMain;

    /**
     * True from the start of a request until its zipped result has been handled; a failed
     * connectivity check never sets it.
     */
    private boolean load = false;

    public OnAirPresenter(){
        App.getAppComponent().inject(this);
    }

    public void getOnAir(){
        Log.d(TAG,"getOnAir");
        // Without connectivity no request is made and only onNetworkError is sent, with no
        // onStartLoad or onStopLoadLoad.
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }

        Log.d(TAG, "getOnAIR()");
        load = true;
        getViewState().onStartLoad();

        Observable<Response<OnAirResponse>> onAirObservable = apiMain.getOnAIR()
                .onErrorReturn(new Function<Throwable, Response<OnAirResponse>>() {
                    @Override
                    public Response<OnAirResponse> apply(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Turns any failure into a successful response with a null body, so the
                        // stream still emits and zip can pair it; that null body later selects the
                        // default error.
                        return Response.success(null);
                    }
                })
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui());

        Observable<Response<BannerResponse>> bannerObservable = apiMain.getBanner("channels")
                .onErrorReturn(new Function<Throwable, Response<BannerResponse>>() {
                    @Override
                    public Response<BannerResponse> apply(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A banner failure likewise becomes a null body, which only drops the
                        // banner and does not fail the screen.
                        return Response.success(null);
                    }
                })
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui());


        // zip waits for one emission from each stream and combines them in pairs; the subscription
        // is added to the composite disposable alongside the others held there.
        getCompositeDisposable().add(Observable.zip(onAirObservable, bannerObservable, new BiFunction<Response<OnAirResponse>, Response<BannerResponse>, CombinedData>() {
            @Override
            public CombinedData apply(Response<OnAirResponse> onAirResponseResponse, Response<BannerResponse> bannerResponseResponse) {

                if (onAirResponseResponse == null)
                    return null;

                return new CombinedData(onAirResponseResponse.body()
                        , bannerResponseResponse != null ? bannerResponseResponse.body() : null);
            }
        })
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CombinedData>() {
                    @Override
                    public void accept(CombinedData combinedData) throws Exception {

                        // A missing on-air body, from a caught failure or from an unsuccessful
                        // HTTP response whose body() is null, maps to the default error; the
                        // banner stays optional.
                        if(combinedData == null || combinedData.onAirResponse == null) {
                            getViewState().onError(ErrorItem.getDefaultError());
                        }
                        else {
                            getViewState().onLoadData(combinedData.onAirResponse.getResult(), combinedData.bannerResponse != null ? combinedData.bannerResponse.getResult() : null);

                            // The notification count is forwarded only when the response carries a
                            // user.
                            if (combinedData.onAirResponse.getUser() != null)
                                notificationEvent(combinedData.onAirResponse.getUser().getNotification_count());
                        }

                        // Runs after both the error and the data branch, pairing with the
                        // onStartLoad sent above.
                        load = false;
                        getViewState().onStopLoadLoad();
                    }
                }));
    }

    public boolean getLoadState(){
        return load;
    }


    /**
     * Holds the two response bodies; either field may be null.
     */
    private class CombinedData{

        public CombinedData(OnAirResponse onAirResponse, BannerResponse bannerResponse){

            this.onAirResponse = onAirResponse;
            this.bannerResponse = bannerResponse;

        }

        public OnAirResponse onAirResponse;
        public BannerResponse bannerResponse;
    }

}
