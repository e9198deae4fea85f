/*
 * Loads one product and its offers from the API for the product offer screen and reports progress,
 * data and errors to ProductOfferView. getProduct checks connectivity, marks a load as running,
 * subscribes on the io scheduler and delivers results on the ui scheduler. The load flag is
 * cleared on both the success path and the failure path, before onStopLoadLoad is sent. The
 * subscription is added to the composite disposable from BasePresenter.
 */
package ru.zenrovik.android.ui.product_offer;

import android.content.Context;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Offer;
import ru.zenrovik.android.models.V2.ProductOfferResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

@InjectViewState
public class ProductOfferPresenter extends BasePresenter<ProductOfferView> {

    private static final String TAG = "ProductOfferFragment";

    @Inject protected ApiMainImpl apiMain;

    /**
     * True from the start of a request until its success or error callback runs, and read through
     * getLoadState; a failed network check leaves it untouched.
     */
    private boolean load = false;
    private Offer lastOffer;

    @Inject
    protected Context mContext;
    @Inject
    PreferenceHelper preferences;


    public ProductOfferPresenter() {
        super();
        // Fills the injected fields before getProduct can use apiMain or mContext.
        App.getAppComponent().inject(this);
    }

    public void getProduct(int id) {
        Log.d(TAG, "getProduct");

        // When offline only onNetworkError is sent: there is no onStartLoad or onStopLoadLoad, and
        // load keeps its previous value.
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            getViewState().onNetworkError();
            return;
        }
        load = true;
        getViewState().onStartLoad();

        Disposable disposable = apiMain.getProductOffer(id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ProductOfferResponse>>() {
                    @Override
                    public void accept(@NonNull Response<ProductOfferResponse> response) throws Exception {
                        Log.d(TAG, "getProduct accept");
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == null) {
                                // The list always starts with the product and then holds only
                                // matching offers; for example, offers with stores google, other,
                                // google give three items: the product and two offers.
                                ArrayList<BaseObject> data = new ArrayList<>();
                                data.add(response.body().getResult().getProduct());
                                getViewState().product(response.body().getResult().getProduct());

                                // only offers from the Google store are shown
                                for (int i = 0; i < response.body().getResult().getOffers().size(); i ++) {
                                    Offer offer = response.body().getResult().getOffers().get(i);
                                    if ("google".equals(offer.getStore())) {
                                        data.add(offer);
                                    }
                                }
                                getViewState().onLoadData(data);
                            } else {
                                getViewState().onError(response.body().getError());
                            }
                        } else {
                            // Covers both an HTTP error and a successful response with a null
                            // body; the error item comes from parseError on the raw response.
                            getViewState().onError(parseError(response).getError());
                        }
                        load = false;
                        getViewState().onStopLoadLoad();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Log.d(TAG, "getProduct error");
                        // Reached for transport failures and also for an exception thrown inside
                        // the success consumer, which RxJava routes here; either way the view gets
                        // the default error item, not the exception's message.
                        load = false;
                        getViewState().onError(ErrorItem.getDefaultError());
                        getViewState().onStopLoadLoad();
                   }
                });
        // Added so that the request can be disposed together with the presenter's other
        // subscriptions.
        getCompositeDisposable().add(disposable);
    }

    public boolean getLoadState() {
        return load;
    }

}
