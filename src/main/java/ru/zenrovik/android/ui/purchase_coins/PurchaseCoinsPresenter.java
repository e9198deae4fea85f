/*
 * Loads the coin offers and the user's coin balance from the main API and pushes them to the view
 * state. getCoinsProduct runs the request on the io scheduler, handles the result on the ui
 * scheduler, and adds the subscription to the base presenter's composite disposable. The loading
 * flag is raised when a request starts and lowered when it ends, whether it succeeds, fails over
 * HTTP or throws. The fragment reads this flag to skip duplicate refreshes.
 */
package ru.zenrovik.android.ui.purchase_coins;

import android.content.Context;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.CoinsOfferResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Offer;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

@InjectViewState
public class PurchaseCoinsPresenter extends BasePresenter<PurchaseCoinsView> {

    private static final String TAG = "PurchaseCoinsPresenter";
    /**
     * Filled by the members injector alongside the base presenter's fields of the same name. Code
     * in this class reads these fields.
     */
    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    private boolean loading = false;

    private Offer lastOffer;
    private int transactionId = -1;

    /**
     * Injects itself here because the presenters binder creates it with new, not through Dagger.
     */
    public PurchaseCoinsPresenter() {
        App.getAppComponent().inject(this);
    }



    //------обработка клика на меню-----------
    public void onClickItem(String item) {
        // Only "about" is handled; any other string is ignored.
        switch (item) {
            case "about":
                navigateToAbout();
                break;
        }
    }

    public void getCoinsProduct() {
        Log.d(TAG, "getCoinsProduct");
        getViewState().onStartLoad();
        loading = true;

        getCompositeDisposable().add(
            apiMain.getOfferList("google", "coins", "coins")
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<Response<CoinsOfferResponse>>() {
                                   @Override
                                   public void accept(Response<CoinsOfferResponse> coinsProductResponse) throws Exception {
                                       // Three cases. If there is a body, the offers are sent, and
                                       // the balance too when a user is present. If the response
                                       // succeeded but has no body, null offers and a balance of 0
                                       // are sent. If the response failed, the parsed error item
                                       // is sent.
                                       if (coinsProductResponse.isSuccessful()) {
                                           if (coinsProductResponse.body() != null) {
                                               getViewState().onLoadCoinProducts(coinsProductResponse.body().getResult());
                                               if (coinsProductResponse.body().getUser() != null) {
                                                   getViewState().onLoadCoins(coinsProductResponse.body().getUser().getCoins());
                                               }
                                           } else {
                                               getViewState().onLoadCoinProducts(null);
                                               getViewState().onLoadCoins(0);
                                           }
                                       } else {
                                           getViewState().onLoadCoinProductsError(parseError(coinsProductResponse).getError());
                                       }
                                       // Runs after every response case. The fragment has usually
                                       // cleared the flag already in onLoadCoinProducts.
                                       setLoadingState(false);
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Exception {
                                    // A thrown error, such as a network failure, shows the default
                                    // error row and resets the balance to 0.
                                    getViewState().onLoadCoinProductsError(ErrorItem.getDefaultError());
                                    setLoadingState(false);
                                    getViewState().onLoadCoins(0);
                                }
                            }
                    )
        );
    }

    public boolean getLoadState() {
        return loading;
    }

    public void setLoadingState(boolean load) {
        loading = load;
    }
}
