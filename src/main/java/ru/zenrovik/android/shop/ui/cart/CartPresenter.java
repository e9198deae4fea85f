/*
 * Runs the cart screen. It loads the cart, reads its item count, and adds, updates or removes
 * lines through the injected API, then reports each outcome through the Moxy view state. Every
 * request is added to the composite disposable from BasePresenter. Network work runs on the
 * scheduler provider's io scheduler, and results are delivered on the UI thread. Loading the cart
 * parses the raw JSON body with a custom Gson deserializer. It then splits out totals and button
 * objects, so the view receives them through their own callbacks before the product list. Failures
 * are reported as ErrorItem values built from the parsed server error, a string resource or the
 * exception message.
 */
package ru.zenrovik.android.shop.ui.cart;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.MapResult;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.shop.AddToCartResponse;
import ru.zenrovik.android.models.shop.ButtonItem;
import ru.zenrovik.android.models.shop.CartCount;
import ru.zenrovik.android.models.shop.TotalItemUI;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.shop.rest.CartItemsResponseDeserialize;

/**
 * Every view call goes through getViewState() rather than to a fragment directly. CartView uses
 * SkipStrategy, so a call made while no view is attached is lost.
 */
public class CartPresenter extends BasePresenter<CartView> {

    private static final String TAG = "CartPresenter";
    /**
     * Every cart request below (getCart, getCount, addToCart and updateCart) goes through this
     * object.
     */
    @Inject
    protected ApiMainImpl apiMain;
    /**
     * Read only to resolve string resources for ErrorItem titles and messages.
     */
    @Inject
    protected Context mContext;

    private boolean load = false;

    public CartPresenter() {
        // Must run before any request method is called, because apiMain and mContext stay null
        // until the component fills them here.
        App.getAppComponent().inject(this);
    }

    public void getData(String url) {
        // Each branch of the subscription below ends by calling onCartLoad or onLoadingCartError.
        getViewState().onStartCartLoading();
        // The map step stays on the io scheduler because body().string() does blocking I/O. Only
        // the finished MapResult is moved to the main thread.
        getCompositeDisposable().add(apiMain.getCart()
                .observeOn(getSchedulerProvider().io())
                .subscribeOn(getSchedulerProvider().io())
                .map(new Function<Response<ResponseBody>, MapResult>() {
                    @Override
                    public MapResult apply(Response<ResponseBody> responseBodyResponse) throws Exception {
                        MapResult result = new MapResult();

                        // A non-2xx response still yields a MapResult. It carries the parsed
                        // server error, so the subscriber can tell failure from success.
                        if (!responseBodyResponse.isSuccessful()) {
                            result.setErrorResult(parseError(responseBodyResponse));

                            // Attaches the cart from OkHttp's cached response when one with a body
                            // exists, so the last known cart can be shown next to the error.
                            if (responseBodyResponse.raw().cacheResponse() != null && responseBodyResponse.raw().cacheResponse().body() != null) {
                                result.setList(getList(responseBodyResponse.raw().cacheResponse().body().string()));
                            }

                            return result;
                        }

                        // string() consumes the body, so it is read once here. A null body leaves
                        // the list null, which the subscriber reports as a generic load error.
                        if (responseBodyResponse.body() != null) {
                            result.setList(getList(responseBodyResponse.body().string()));
                        }

                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MapResult>() {
                               @Override
                               public void accept(MapResult result) throws Exception {
                                   // Success needs a non-null list and no error, so an empty list
                                   // still counts as success. Example: malformed JSON makes
                                   // getList return an empty list, the error stays null, and only
                                   // onCartLoad runs, showing an empty cart.
                                   if (result != null && result.getList() != null && result.getErrorResult() == null) {
                                       // Must come before onCartLoad. It strips totals and buttons
                                       // out of the same list object that onCartLoad then
                                       // receives.
                                       sliceListData(result.getList());
                                       getViewState().onCartLoad(result.getList());
                                   } else {
                                       // On failure a cached list is shown only when it holds at
                                       // least one object. The error is reported either way.
                                       if (result != null && result.getList() != null && result.getList().size() > 0) {
                                           sliceListData(result.getList());
                                           getViewState().onCartLoad(result.getList());
                                       }

                                       // Prefers the server's parsed error. Otherwise, for example
                                       // after a 200 response with a null body, the generic
                                       // load-cart message from resources is used.
                                       if (result != null && result.getErrorResult() != null) {
                                           getViewState().onLoadingCartError(result.getErrorResult().getError());
                                       } else {
                                           getViewState().onLoadingCartError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_cart)));
                                       }
                                   }
                                   load = false;
                               }
                           }
                        ,

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Exceptions thrown before the result reaches the main thread end
                                // up here, and the exception message becomes the error text.
                                getViewState().onLoadingCartError(new ErrorItem(mContext.getString(R.string.title_error), throwable.getMessage()));
                                load = false;
                            }
                        })

        );
    }

    /**
     * Returns null for null or empty input. Otherwise it returns a non-null list that stays empty
     * when parsing throws, because the catch runs after the list is created.
     */
    private ArrayList<BaseObject> getList(String data) {
        Log.d(TAG, "getList");
        ArrayList<BaseObject> list = null;
        if (data != null && !TextUtils.isEmpty(data)) {
            list = new ArrayList<>();

            try {
                Log.d(TAG, "json = " + data);
                // The TypeToken supplies the exact type key the deserializer is registered under,
                // so fromJson(data, typeList) goes through CartItemsResponseDeserialize.
                Type typeList = new TypeToken<List<? extends BaseObject>>() {
                }.getType();
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(typeList, CartItemsResponseDeserialize.create());
                Gson gson = gsonBuilder.create();

                // The unchecked cast relies on the deserializer returning BaseObject instances. If
                // fromJson returns null, addAll throws, and the catch below leaves the list empty.
                list.addAll((List<BaseObject>) gson.fromJson(data, typeList));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return list;
    }

    // Keeps only product items in the list; totals and button items are sent to the view separately
    private void sliceListData(ArrayList<BaseObject> list) {
        // Works in place: the caller's list is cleared and refilled with only the CART_ITEM
        // objects, in their original order.
        if (list != null) {
            ArrayList<BaseObject> listOfItems = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {

                // Objects of any other type are dropped. Each TOTAL_UI or BUTTON object triggers
                // its own callback in list order, and the casts assume getObjectType() matches the
                // concrete class.
                if (list.get(i).getObjectType() == ObjectTypes.CART_ITEM) {
                    listOfItems.add(list.get(i));
                } else if (list.get(i).getObjectType() == ObjectTypes.TOTAL_UI) {
                    getViewState().onTotalLoad((TotalItemUI) list.get(i));
                } else if (list.get(i).getObjectType() == ObjectTypes.BUTTON) {
                    getViewState().onButtonLoad((ButtonItem) list.get(i));
                }
            }

            // Clearing waits until after the loop, so the indexes used during iteration stay
            // valid.
            list.clear();
            list.addAll(listOfItems);
        }
    }

    /**
     * A successful response sends getQuantity() to the view. A failed one reports the default
     * ErrorItem through onLoadingCartError, the same callback used for cart load failures.
     */
    public void getCountCart() {
        getCompositeDisposable().add(apiMain.getCount()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<CartCount>>() {
                    @Override
                    public void accept(Response<CartCount> cartCountResponse) throws Exception {
                        if (cartCountResponse != null && cartCountResponse.isSuccessful()) {
                            getViewState().onLoadCartCount(cartCountResponse.body().getQuantity());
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
     * All three values are passed to the API unchanged as Strings. The view learns only success or
     * failure, because the AddToCartResponse body is never read.
     */
    public void addToCart(String productId, String offerId, String quantity) {
        getCompositeDisposable().add(apiMain.addToCart(productId, offerId, quantity)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<AddToCartResponse>>() {
                    @Override
                    public void accept(Response<AddToCartResponse> addToCartResponseResponse) throws Exception {
                        if (addToCartResponseResponse != null && addToCartResponseResponse.isSuccessful()) {
                            getViewState().onAddToCart();
                        } else {
                            getViewState().onAddToCartError(ErrorItem.getDefaultError());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().onAddToCartError(new ErrorItem(mContext.getString(R.string.title_error), throwable.getMessage()));
                    }
                }));
    }

    /**
     * Identifies the existing cart line by itemId. Outcomes go to onUpdateCart or
     * onUpdateCartError.
     */
    public void updateProduct(String itemId, String productId, String offerId, String quantity) {
        getCompositeDisposable().add(apiMain.updateCart(itemId, productId, offerId, quantity)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<AddToCartResponse>>() {
                    @Override
                    public void accept(Response<AddToCartResponse> addToCartResponseResponse) throws Exception {
                        if (addToCartResponseResponse != null && addToCartResponseResponse.isSuccessful()) {
                            getViewState().onUpdateCart();
                        } else {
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
     * Sends the same updateCart request as updateProduct, with the caller's quantity. Only the
     * view callbacks differ: onDeleteItem and onDeleteItemError.
     */
    public void deleteProduct(String itemId, String productId, String offerId, String quantity) {
        getCompositeDisposable().add(apiMain.updateCart(itemId, productId, offerId, quantity)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<AddToCartResponse>>() {
                    @Override
                    public void accept(Response<AddToCartResponse> addToCartResponseResponse) throws Exception {
                        if (addToCartResponseResponse != null && addToCartResponseResponse.isSuccessful()) {
                            getViewState().onDeleteItem();
                        } else {
                            getViewState().onDeleteItemError(ErrorItem.getDefaultError());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().onDeleteItemError(new ErrorItem(mContext.getString(R.string.title_error), throwable.getMessage()));
                    }
                }));
    }

    public void delete() {
    }

    public void createOrder() {
    }
}
