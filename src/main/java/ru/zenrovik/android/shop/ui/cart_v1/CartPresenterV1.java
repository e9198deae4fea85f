/*
 * Makes the shop API calls for the cart screen: load cart, load count, change quantity, delete
 * item and create order. Each public method starts a request on the io scheduler, observes it on
 * the ui scheduler and adds the subscription to BasePresenter's composite disposable. Results go
 * to CartViewV1 through getViewState, and success, HTTP failure and thrown errors are each sent to
 * their own callback. Dependencies are injected in the constructor, so they are ready before any
 * request method runs. Only getData gives HTTP 403 a callback of its own.
 */
package ru.zenrovik.android.shop.ui.cart_v1;

import android.content.Context;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.CartCount;
import ru.zenrovik.android.models.shop.v1.CartChange;
import ru.zenrovik.android.models.shop.v1.CartDelete;
import ru.zenrovik.android.models.shop.v1.CartViewResponse;
import ru.zenrovik.android.models.shop.v1.OrderShopCreateResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class CartPresenterV1 extends BasePresenter<CartViewV1> {

    private static final String TAG = "CartPresenterV1";

    /**
     * Both fields are filled by the inject call in the constructor.
     */
    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected Context mContext;

    private boolean load = false;

    public CartPresenterV1() {
        App.getAppComponent().inject(this);
    }

    public void getData(int user_shop_id) {
        // The view is told first, so it can react before the request even starts.
        getViewState().onStartCartLoading();

        getCompositeDisposable().add(apiMain.getCartList(user_shop_id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<CartViewResponse>>() {
                    @Override
                    public void accept(Response<CartViewResponse> response) throws Exception {
                        // On success the body is used without a null check, so a successful
                        // response must have one.
                        if (response != null && response.isSuccessful()) {
                            getViewState().onCartLoad(response.body().getResult());
                        } else {
                            // A 403 gets its own callback and CartFragmentV1 shows an Auth403 row;
                            // any other failure code gets the error parsed from the response.
                            if (response.code() == 403) {
                                getViewState().onLoadingCart403Error(parseError(response).getError());
                            } else {
                                getViewState().onLoadingCartError(parseError(response).getError());
                            }
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures that throw, such as network errors, become an ErrorItem with
                        // the title_error string and the exception message.
                        getViewState().onLoadingCartError(new ErrorItem(mContext.getString(R.string.title_error), throwable.getMessage()));
                    }
                }));
    }

    /**
     * Reports the cart's total quantity through onLoadCartCount. Failures reuse
     * onLoadingCartError, and CartFragmentV1 handles that by replacing the cart list with the
     * error row.
     */
    public void getCountCart() {

        getCompositeDisposable().add(apiMain.getCount()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<CartCount>>() {
                    @Override
                    public void accept(Response<CartCount> response) throws Exception {
                        if (response != null && response.isSuccessful()) {
                            getViewState().onLoadCartCount(response.body().getQuantity());
                        } else {
                            getViewState().onLoadingCartError(ErrorItem.getDefaultError());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().onLoadingCartError(new ErrorItem(mContext.getString(R.string.title_error), throwable.getMessage()));
                    }
                }));


    }

    /**
     * Sends a CartChange with the offer, the new quantity and the final offer. On success
     * onUpdateCart is called, and CartFragmentV1 then reloads the cart.
     */
    public void updateProduct(final int _shop_id, final String _offer, final int _quantity, final String _final_offer) {

        CartChange cartChange = new CartChange();
        cartChange.setOffer(_offer);
        cartChange.setQuantity(_quantity);
        cartChange.setFinalOffer(_final_offer);

        getCompositeDisposable().add(apiMain.cartChange(_shop_id, cartChange)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> response) throws Exception {
                        if (response != null && response.isSuccessful()) {
                            getViewState().onUpdateCart();
                        } else {
                            // Unlike delete and create order, an HTTP failure here sends the
                            // default error, not one parsed from the response.
                            getViewState().onUpdateCartError(ErrorItem.getDefaultError());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().onUpdateCartError(new ErrorItem(mContext.getString(R.string.title_error), throwable.getMessage()));
                    }
                }));


    }

    /**
     * Removes the given offer from the shop's cart; CartFragmentV1 reloads the list on
     * onDeleteItem and shows a toast on onDeleteItemError.
     */
    public void deleteProduct(final int shop_id, final String _offer) {

        CartDelete cartDelete = new CartDelete();
        cartDelete.setOffer(_offer);

        getCompositeDisposable().add(apiMain.cartDelete(shop_id, cartDelete)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> response) throws Exception {
                        if (response != null && response.isSuccessful()) {
                            getViewState().onDeleteItem();
                        } else {
                            getViewState().onDeleteItemError(parseError(response).getError());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().onDeleteItemError(new ErrorItem(mContext.getString(R.string.title_error), throwable.getMessage()));
                    }
                }));

    }

    /**
     * Takes no shop id. On success it passes the url field of the result to onCreateOrder, and
     * CartFragmentV1 hands that value on as the order id.
     */
    public void createOrder() {

        getCompositeDisposable().add(apiMain.orderCreate()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<OrderShopCreateResponse>>() {
                    @Override
                    public void accept(Response<OrderShopCreateResponse> response) throws Exception {
                        if (response != null && response.isSuccessful()) {
                            getViewState().onCreateOrder(response.body().getResult().getUrl());
                        } else {
                            getViewState().onCreateOrderError(parseError(response).getError());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The exception's message is dropped here and the default error is sent,
                        // unlike the other methods.
                        getViewState().onCreateOrderError(ErrorItem.getDefaultError());
                    }
                }));


    }

}
