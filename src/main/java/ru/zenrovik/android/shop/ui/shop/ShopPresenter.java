/*
 * Loads one shop's content for ShopView and keeps the paging state. getData fetches the shop
 * through ApiMainImpl, parses the response body with Gson and ShopResponseDeserialize (or a cached
 * body when the request fails), splits out the catalog in sliceListData, and reports the list,
 * catalog or error to the view on the main thread. getNexProducts depends on the shop and catalog
 * stored by getData. getCountCart fetches the cart quantity on its own. Both requests add their
 * subscriptions to the base class's composite disposable.
 */
package ru.zenrovik.android.shop.ui.shop;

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
import ru.zenrovik.android.common.ShopResponseDeserialize;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.MapResult;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.shop.CartCount;
import ru.zenrovik.android.models.shop.Catalog;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class ShopPresenter extends BasePresenter<ShopView> {

    private static final String TAG = "ShopPresenter";
    /**
     * Current page, set by getData and incremented by getNexProducts. START_PAGE is a compile-time
     * constant, so it is already 1 here even though it is declared later.
     */
    private int page = START_PAGE;
    private static final int START_PAGE = 1;

    private boolean load_catalog;
    /**
     * Cleared when a getData request ends, on either path; getLoadState and setLoadState expose
     * it.
     */
    private boolean load;

    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected Context mContext;

    private String shop;
    private String catalog;

    public ShopPresenter() {
        // Fills apiMain, mContext and the base-class fields through the app component. They must
        // be set before any request method runs.
        App.getAppComponent().inject(this);
    }

    public void getData(String shop, int page) {
        this.page = page;
        this.shop = shop;
        // Resets the catalog to "root" for the paging calls that follow.
        this.catalog = "root";

        getViewState().onStartLoading();

        // Both schedulers are io, so the map below, which blocks while reading the body with
        // string(), runs off the main thread. The results are then moved to the main thread.
        getCompositeDisposable().add(apiMain.getShop(shop).observeOn(getSchedulerProvider().io()).subscribeOn(getSchedulerProvider().io()).map(new Function<Response<ResponseBody>, MapResult>() {
            @Override
            public MapResult apply(@io.reactivex.annotations.NonNull Response<ResponseBody> responseBodyResponse) throws Exception {
                MapResult result = new MapResult();
                // On a failed response the parsed error is kept. If OkHttp also holds a cached
                // response with a body, that body's list is parsed as well, so older content can
                // be shown next to the error.
                if (!responseBodyResponse.isSuccessful()) {
                    result.setErrorResult(parseError(responseBodyResponse));
                    if (responseBodyResponse.raw().cacheResponse() != null && responseBodyResponse.raw().cacheResponse().body() != null) {
                        String json = responseBodyResponse.raw().cacheResponse().body().string();
                        result.setList(getList(json));
                    }
                    return result;
                }
                // A success with no body leaves the list null, and the subscriber treats that as
                // the generic error.
                String json = responseBodyResponse.body() != null ? responseBodyResponse.body().string() : null;
                if (json != null) {
                    result.setList(getList(json));
                }
                return result;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MapResult>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull MapResult mapResult) throws Exception {
                // There are three outcomes. A list with no error is shown. An error is shown after
                // any non-empty cached list. A missing list with no error, for example from an
                // empty JSON string, shows the generic error.
                if (mapResult != null && mapResult.getList() != null && mapResult.getErrorResult() == null) {
                    sliceListData(mapResult.getList());
                } else {
                    if (mapResult != null && mapResult.getList() != null && mapResult.getList().size() > 0) {
                        sliceListData(mapResult.getList());
                    }

                    // ShopFragment's onLoadingError clears the grid right after onLoad filled it.
                    // So from a cached list, only the catalog strip stays on screen.
                    if (mapResult != null && mapResult.getErrorResult() != null) {
                        getViewState().onLoadingError(mapResult.getErrorResult().getError());
                    } else {
                        getViewState().onLoadingError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_news)));
                    }
                }
                load = false;
                getViewState().onStopLoadLoad();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                // A thrown failure shows the generic error. As on the success path,
                // onStopLoadLoad is called here.
                getViewState().onLoadingError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_news)));
                load = false;
                getViewState().onStopLoadLoad();
            }
        }));
    }

    private void sliceListData(ArrayList<BaseObject> data) {

        if (data != null) {
            // The shop catalog (type 507) is shown separately and removed from the list
            int pos = -1;
            // Every catalog object is sent to the view, but only the index of the last one is
            // removed. Example: [catalog, p1, p2] sends the catalog, removes index 0, and passes
            // [p1, p2] to onLoad.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getObjectType() == ObjectTypes.CATALOG) {
                    getViewState().onLoadCatalog((Catalog) data.get(i));
                    pos = i;
                }
            }

            if (pos >= 0) data.remove(pos);

            getViewState().onLoad(data);
        }
    }

    public void getBanners(String accountId, int page) {
    }

    private ArrayList<BaseObject> getList(String json) {
        Log.d(TAG, "getList");
        // Null or empty input returns null. A parse failure prints the stack trace and returns an
        // empty list, which getData's subscriber shows as an empty grid.
        if (json != null && !TextUtils.isEmpty(json)) {
            ArrayList<BaseObject> result = new ArrayList<>();
            try {

                Log.d(TAG, "json = " + json);
                final Type contentListType = new TypeToken<List<? extends BaseObject>>() {
                }.getType();

                GsonBuilder gsonToObject = new GsonBuilder();
                // Gson looks up adapters by exact type, so the token registered here must be the
                // same one passed to fromJson below.
                gsonToObject.registerTypeAdapter(contentListType, ShopResponseDeserialize.create());
                Gson gsonList = gsonToObject.create();
                final List<BaseObject> newItems = gsonList.fromJson(json, contentListType);
                result.addAll(newItems);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return result;
        } else {
            return null;
        }
    }

    public boolean getLoadState() {
        return this.load;
    }

    public void setLoadState(boolean load) {
        this.load = load;
    }

    public void getNexProducts() {
        // Uses the shop and catalog stored by the last getData; both are null if getData has not
        // run. Example: after getData(shop, 1), the first call uses page 2.
        page++;
        Log.d(TAG, "getNexData page = " + page);
        internalNextProductsCall(shop, catalog, page);
    }

    private void internalNextProductsCall(String shop, String catalog,int page) {
    }

    public void getCountCart() {
        // Unlike getData, this subscribes on io and observes on the provider's ui scheduler.
        getCompositeDisposable().add(apiMain.getCount().subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(new Consumer<Response<CartCount>>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Response<CartCount> cartCountResponse) throws Exception {
                // Any response that is not successful reports a cart error with an empty message,
                // and the fragment then shows a badge of 0.
                if (cartCountResponse != null && cartCountResponse.isSuccessful()) {
                    getViewState().onLoadCartCount(cartCountResponse.body().getQuantity());
                } else {
                    getViewState().onLoadingCartError("");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                getViewState().onLoadingCartError(throwable == null ? "" : throwable.getMessage());
            }
        }));
    }
}
