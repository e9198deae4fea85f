/*
 * Loads one product's details and the cart count, and sends cart add and cart change requests over
 * ApiMainImpl. It reports each outcome to ProductV1View through the Moxy view state. Each request
 * is subscribed on the io scheduler and observed on the ui scheduler, and its subscription goes
 * into the base presenter's composite disposable. Dependencies are injected from the app component
 * in the constructor, so apiMain and mContext are set before any request method runs. getData's
 * callbacks and getLoadState/setLoadState share the load flag.
 */
package ru.zenrovik.android.shop.ui.product_v1;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.MapResult;
import ru.zenrovik.android.models.shop.v1.BasketCountResponse;
import ru.zenrovik.android.models.shop.v1.CartAdd;
import ru.zenrovik.android.models.shop.v1.CartChange;
import ru.zenrovik.android.models.shop.v1.ProductDetailResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class ProductV1Presenter extends BasePresenter<ProductV1View> {

    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected Context mContext;

    /**
     * In this class only setLoadState can set the flag to true; each success and error callback in
     * getData sets it back to false.
     */
    private boolean load;

    private static final String TAG = "ProductV1Presenter";

    /**
     * Injection runs here rather than through constructor parameters, so the presenter is created
     * with no arguments; ProductV1Presenter_MembersInjector sets the base members first and then
     * this class's own mContext and apiMain.
     */
    public ProductV1Presenter() {
        App.getAppComponent().inject(this);
    }

    /**
     * id and offer_list are passed unchanged to apiMain.getProduct. The view receives
     * onStartLoading before the request is sent, and the first chain calls onStopLoadLoad in both
     * its success and error callbacks, so a loading indicator shown at the start is hidden on
     * either outcome.
     */
    public void getData(int id, int offer_list) {
        getViewState().onStartLoading();
        getCompositeDisposable().add(apiMain.getProduct(id, offer_list)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ProductDetailResponse>>() {
                    @Override
                    public void accept(Response<ProductDetailResponse> response) throws Exception {
                        getViewState().onStopLoadLoad();
                        // The null check comes first so body() is never called on a null response.
                        // A non-2xx status and an empty body both take the error branch; for
                        // example, HTTP 500 shows the title_error and error_load_news strings.
                        if (response != null && response.body() != null && response.isSuccessful()) {
                            load = false;
                            getViewState().onLoad(response.body().getResult());
                        } else {
                            getViewState().onLoadingError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_news)));
                            load = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().onStopLoadLoad();
                        throwable.printStackTrace();
                        getViewState().onLoadingError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_news)));
                        load = false;
                    }
                }));
        getCompositeDisposable().add(apiMain.getProduct(id, offer_list)
                .observeOn(getSchedulerProvider().io())
                .subscribeOn(getSchedulerProvider().io())
                .map(new Function<Response<ProductDetailResponse>, MapResult>() {
                    @Override
                    public MapResult apply(Response<ProductDetailResponse> response) throws Exception {
                        return new MapResult();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MapResult>() {
                    @Override
                    public void accept(MapResult result) throws Exception {
                        load = false;
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getViewState().onLoadingError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_news)));
                        load = false;
                    }
                }));
    }


    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean load) {
        this.load = load;
    }

    /**
     * Each received response is reported through onLoadCartCount; only errors raised in the chain
     * go to onLoadingCartError.
     */
    public void getCountCart(int id){
        getCompositeDisposable().add(apiMain.getCount(id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<BasketCountResponse>>() {
                    @Override
                    public void accept(Response<BasketCountResponse> response) throws Exception {
                        if (response != null && response.isSuccessful()) {
                            // A non-2xx status and a missing body both map to 0, so the view
                            // cannot tell a failed count from an empty cart; for example, HTTP 404
                            // gives onLoadCartCount(0).
                            getViewState().onLoadCartCount(response.body() != null ? response.body().getResult().getCount() : 0);
                        } else {
                            getViewState().onLoadCartCount(0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A null throwable gives an empty string; otherwise its message is passed
                        // as is, and that message can itself be null.
                        getViewState().onLoadingCartError(throwable == null ? "" : throwable.getMessage());
                    }
                }));
    }

    /**
     * Puts count and offer into a CartAdd body that is sent for product id; only the HTTP status
     * of the reply is checked and its ResponseBody is not read here.
     */
    public void addToCart(int id, int count, String offer) {
        CartAdd add = new CartAdd();
        add.setQuantity(count);
        add.setOffer(offer);
        getCompositeDisposable().add(apiMain.cartAdd(id, add)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> response) throws Exception {
                        if (response != null && response.isSuccessful()) {
                            getViewState().onAddToCart();
                        } else {
                            // A non-2xx response reports an empty message, so the view gets no
                            // server text in that case.
                            getViewState().onAddToCartError("");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().onAddToCartError(throwable == null ? "" : throwable.getMessage());
                    }
                }));

    }

    /**
     * Sends a CartChange for product with offer, count and list, where list is stored as the final
     * offer; success calls onUpdateCart and failure calls onUpdateCartError.
     */
    public void updateProduct(int product, String offer, int count, String list) {
        CartChange change = new CartChange();
        change.setOffer(offer);
        change.setQuantity(count);
        change.setFinalOffer(list);
        getCompositeDisposable().add(apiMain.cartChange(product, change)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> response) throws Exception {
                        if (response != null && response.isSuccessful()) {
                            getViewState().onUpdateCart();
                        } else {
                            // An unsuccessful response uses ErrorItem.getDefaultError(). A thrown
                            // error instead builds an ErrorItem from the title_error string and
                            // the exception message.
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
}
