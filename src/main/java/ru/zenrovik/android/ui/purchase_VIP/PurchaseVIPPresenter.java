/*
 * Loads VIP offers and the user's VIP and coin state from the REST API, and buys a VIP offer,
 * sending each outcome to the view state. Both requests subscribe on the io scheduler, deliver on
 * the ui scheduler, and are added to the composite disposable from BasePresenter. A loading flag
 * is set when the offer request starts and cleared when it ends either way. The fragment reads it
 * to skip a pull-to-refresh while a load is running.
 */
package ru.zenrovik.android.ui.purchase_VIP;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.DateUtilsEx;

@InjectViewState
public class PurchaseVIPPresenter extends BasePresenter<PurchaseVIPView> {
    private static final String TAG = "PurchaseVIPPresenter";
    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected Context mContext;
    private CallbackResults callbackResults;
    /**
     * True from the start of getVipProduct until its response or error is handled; purchase does
     * not touch it.
     */
    private boolean loading = false;
    public PurchaseVIPPresenter(CallbackResults callbackResults) {
        // Fills apiMain and mContext from the app component before anything uses them.
        App.getAppComponent().inject(this);
        this.callbackResults = callbackResults;

    }

    public void getVipProduct() {
        Log.d(TAG, "getVipProduct");
        getViewState().onStartLoad();
        // Set before the request is sent, so a refresh that arrives meanwhile sees the load as
        // running.
        loading = true;
        getCompositeDisposable().add(apiMain.getOfferList("inner", "vip", "amount")
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // A 2xx reply whose body has no error gives the offers, then the coins, then
                    // the expiry. A body error or a null body goes to onLoadVipProductsError with
                    // that error or null. Any other status goes there with the error parsed from
                    // the response.
                    if (response.isSuccessful())
                        if (response.body() != null) {
                            if (response.body().getError() == null) {
                                getViewState().onLoadVipProducts(response.body().getResult());
                                UserInfo userInfo = response.body().getUser();
                                if (userInfo != null) {
                                    getViewState().onLoadCoins(userInfo.getCoins());
                                    if (userInfo.isVip()) {
                                        long time;
                                        // A VIP user with no expiry string gets 0, which the
                                        // fragment shows as zero days, the same as a non-VIP user.
                                        if (!TextUtils.isEmpty(userInfo.getVip_expired_at()))
                                            time = DateUtilsEx.getCorrectDateInMillis(userInfo.getVip_expired_at());
                                        else
                                            time = 0;
                                        getViewState().onLoadVip(time, userInfo.getCoins());
                                    } else
                                        getViewState().onLoadVip(0, userInfo.getCoins());
                                } else {
                                    // Without user data, coins are reported as 0 as well.
                                    getViewState().onLoadVip(0, 0);
                                }
                            } else {
                                getViewState().onLoadVipProductsError(response.body().getError());
                            }
                        } else {
                            getViewState().onLoadVipProductsError(null);
                        }
                    else {
                        getViewState().onLoadVipProductsError(parseError(response).getError());
                    }
                    // Cleared here as well as in the view's onLoadVipProducts, so error replies
                    // also end the loading state.
                    setLoadingState(false);
                }, throwable -> {
                    getViewState().onLoadVipProductsError(ErrorItem.getDefaultError());
                    setLoadingState(false);
                }));
    }

    /**
     * param is not used; only offerId is sent with the request.
     */
    public void purchase(String offerId, String param) {
        getCompositeDisposable().add(apiMain.purchaseVip(offerId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.isSuccessful()
                            && response.body() != null
                            && response.body().getError() == null) {
                        // onPurchase runs before App.setUserInfo below, so its setVip(true) acts
                        // on the user object that is about to be replaced.
                        getViewState().onPurchase();
                        if (response.body() != null) {
                            UserInfo userInfo = response.body().getUser();
                            if (userInfo != null) {
                                // The returned user becomes the app-wide user info, which the
                                // fragment reads for the coin count and the buy-or-extend wording.
                                App.setUserInfo(userInfo);
                                getViewState().onLoadCoins(userInfo.getCoins());
                                if (userInfo.isVip()) {
                                    long time;
                                    if (!TextUtils.isEmpty(userInfo.getVip_expired_at()))
                                        time = DateUtilsEx.getCorrectDateInMillis(userInfo.getVip_expired_at());
                                    else
                                        time = 0;
                                    getViewState().onLoadVip(time, userInfo.getCoins());
                                } else
                                    getViewState().onLoadVip(0, userInfo.getCoins());
                            } else {
                                getViewState().onLoadVip(0, 0);
                            }
                            // Reports the purchase to the shared callbackResults, with null and 0
                            // as its arguments.
                            callbackResults.setPurchase(null, 0);
                        }
                    } else {
                        // Errors are tried in order: one in the body, then one parsed from the raw
                        // response, then the default error when parsing gives nothing.
                        if (response.body() != null && response.body().getError() != null) {
                            getViewState().onPurchaseError(response.body().getError());
                        } else {
                            ErrorResult errorResult = parseError(response);
                            if (errorResult != null) {
                                getViewState().onPurchaseError(errorResult.getError());
                            } else {
                                getViewState().onPurchaseError(ErrorItem.getDefaultError());
                            }
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    getViewState().onPurchaseError(ErrorItem.getDefaultError());
                }));
    }

    /**
     * Read by the fragment's pull-to-refresh to avoid starting a second load.
     */
    public boolean getLoadState() {
        return loading;
    }

    public void setLoadingState(boolean state) {
        loading = state;
    }

    public void onClickItem(String tag) {
        // Only the "about" tag leads anywhere; any other tag is ignored.
        switch (tag) {
            case "about":
                navigateToAbout();
                break;
        }
    }
}
