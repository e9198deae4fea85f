/*
 * Loads one shop catalog listing, pages of products and the cart count, and sends every result to
 * ProductsView through the view state. getData fetches the listing as raw JSON and parses it into
 * BaseObject items on the io scheduler. If the HTTP call fails, it falls back to a cached body
 * when one is present. On the main thread it sends a catalog object to onLoadCatalog and the
 * remaining items to onLoad. getOnlyData and getNexProducts fetch typed product pages through
 * internalProductsCall. The shop, catalog and page fields stored by getData or getOnlyData are
 * reused by refresh and getNexProducts, so one of those two must run first.
 */
package ru.zenrovik.android.shop.ui.products;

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
import ru.zenrovik.android.models.shop.ProductItem;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class ProductsPresenter extends BasePresenter<ProductsView> {
    private static final String TAG = "ProductsPresenter";
    /**
     * The page that refresh restarts from, and the starting value of the page counter.
     */
    private static final int START_PAGE = 1;

    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected Context mContext;

    /**
     * Last page requested. getNexProducts increments it before each request.
     */
    private int page = START_PAGE;
    private String catalog;
    private String shop;
    /**
     * Busy flag exposed through getLoadState. Response handlers only ever clear it; setting it to
     * true is possible only through setLoadState.
     */
    private boolean load;


    public ProductsPresenter() {
        App.getAppComponent().inject(this);
    }

    /**
     * Requests the listing for shop and catalog and delivers it through sliceListData. The page
     * argument only resets the counter that getNexProducts advances; getProducts is called without
     * it.
     */
    public void getData(final String shop, final String catalog, final int page, final boolean refrash) {
        Log.d(TAG, "getData");
        this.page = page;
        this.shop = shop;
        this.catalog = catalog;

        // The view is told to show progress before the request is subscribed.
        getViewState().onStartLoading();
        getCompositeDisposable().add(
                apiMain.getProducts(shop, catalog)
                        .observeOn(getSchedulerProvider().io())
                        .subscribeOn(getSchedulerProvider().io())
                        .map(new Function<retrofit2.Response<ResponseBody>, MapResult>() {
                            @Override
                            public MapResult apply(retrofit2.Response<ResponseBody> listResponse) throws Exception {
                                MapResult mapResult = new MapResult();
                                // On an HTTP error the parsed error is kept. If the raw response
                                // has a cache response with a non-null body, that body is parsed
                                // too, so the subscriber gets both the error and a list.
                                if (!listResponse.isSuccessful()) {
                                    mapResult.setErrorResult(parseError(listResponse));
                                    if (listResponse.raw().cacheResponse() != null && listResponse.raw().cacheResponse().body() != null) {
                                        mapResult.setList(getList(listResponse.raw().cacheResponse().body().string()));
                                    }
                                    return mapResult;
                                }
                                // A null body leaves the list null, and the subscriber then
                                // reports this as a load error.
                                if (listResponse.body() != null) {
                                    mapResult.setList(getList(listResponse.body().string()));
                                }
                                return mapResult;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<MapResult>() {
                            @Override
                            public void accept(MapResult baseObjects) throws Exception {
                                // The normal path needs a parsed list and no error. A null list
                                // from an empty body or a failed parse goes to the else branch.
                                if (baseObjects != null && baseObjects.getList() != null && baseObjects.getErrorResult() == null) {
                                    sliceListData(baseObjects.getList(), refrash);
                                } else {
                                    // Partial result: a non-empty list from the cache fallback is
                                    // shown before the error is reported.
                                    if (baseObjects != null && baseObjects.getList() != null && baseObjects.getList().size() > 0) {
                                        sliceListData(baseObjects.getList(), refrash);
                                    }
                                    if (baseObjects != null && baseObjects.getErrorResult() != null) {
                                        getViewState().onLoadingError(baseObjects.getErrorResult().getError());
                                    } else {
                                        // Generic error for a successful status whose body gave no
                                        // list, because no server error was parsed.
                                        getViewState().onLoadingError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_news)));
                                    }
                                }
                                // The load flag is cleared and progress is stopped for every
                                // MapResult, whether it succeeded or failed.
                                load = false;
                                getViewState().onStopLoadLoad();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network or mapping failure: only the generic error is sent and
                                // load is cleared, without the onStopLoadLoad call made on the
                                // other path.
                                getViewState().onLoadingError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_news)));
                                load = false;
                            }
                        })
        );
    }


    /**
     * Like getData but fetches a typed page of products for the given page and delivers it through
     * onLoadProducts, without any catalog object.
     */
    public void getOnlyData(final String shop, final String catalog, final int page) {
        Log.d(TAG, "getOnlyData");
        this.page = page;
        this.shop = shop;
        this.catalog = catalog;

        getViewState().onStartLoading();
        internalProductsCall(shop, catalog, page);
    }

    /**
     * Sends each catalog object to onLoadCatalog unless refrash is set, removes the last one
     * found, and passes the rest to onLoad. Example: [catalog, p1, p2] gives onLoadCatalog element
     * 0 and onLoad [p1, p2]. On refresh nothing is removed and onLoadCatalog is not called.
     */
    private void sliceListData(ArrayList<BaseObject> baseObjects, boolean refrash) {
        if (baseObjects != null) {
            int removeIndex = -1;
            for (int i = 0; i < baseObjects.size(); i++) {
                // 507 is the catalog object type
                if (baseObjects.get(i).getObjectType() == ObjectTypes.CATALOG && !refrash) {
                    getViewState().onLoadCatalog((Catalog) baseObjects.get(i));
                    removeIndex = i;
                }
            }
            if (removeIndex >= 0) {
                baseObjects.remove(removeIndex);
            }
            getViewState().onLoad(baseObjects);
        }
    }

    /**
     * Parses JSON into BaseObject items with ShopResponseDeserialize, which decides the concrete
     * type of each element. Null or empty input and any exception during parsing give null.
     */
    private ArrayList<BaseObject> getList(String json) {
        Log.d(TAG, "getList");
        if (json == null || TextUtils.isEmpty(json)) return null;
        ArrayList<BaseObject> mModels = new ArrayList<>();
        List<BaseObject> list = null;
        try {
            Log.d(TAG, "json = " + json);
            // The anonymous TypeToken subclass keeps the generic type at runtime. The adapter is
            // registered for this exact Type, and fromJson must be called with the same listType
            // for Gson to use it.
            Type listType = new TypeToken<List<? extends BaseObject>>() {
            }.getType();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(listType, ShopResponseDeserialize.create());
            Gson gson = gsonBuilder.create();
            // If parsing throws or yields null, null is returned so that getData reports a load
            // failure.
            list = gson.fromJson(json, listType);
            mModels.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return mModels;
    }


    /**
     * Reloads from START_PAGE with refrash true, using shop and catalog from the last getData or
     * getOnlyData. Both are null if neither has run yet.
     */
    public void refresh() {
        Log.d(TAG, "refresh page = " + page);
        getData(shop, catalog, START_PAGE, true);
    }



    /**
     * The counter is incremented before the request and is not rolled back on error. Example:
     * after getData(shop, catalog, 1, false) the first call asks for page 2.
     */
    public void getNexProducts() {
        ++page;
        Log.d(TAG, "getNexData page = " + page);
        internalProductsCall(shop, catalog, page);
    }

    /**
     * Fetches one typed page and passes it to onLoadProducts together with its page number. On a
     * failed status or a throwable it clears load and sends onLoadProductsError. A successful
     * response leaves load unchanged.
     */
    private void internalProductsCall(final String shop, final String catalogId, final int page) {
        Log.d(TAG, "internalProductsCall");
        getCompositeDisposable().add(
                apiMain.getNextProducts(shop, catalogId, page)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<ArrayList<ProductItem>>>() {
                            @Override
                            public void accept(Response<ArrayList<ProductItem>> response) throws Exception {
                                if(response.isSuccessful()) {
                                    getViewState().onLoadProducts(response.body(), page);
                                } else {
                                    setLoadState(false);
                                    // parseError reads the server's error details from the failed
                                    // response.
                                    getViewState().onLoadProductsError(parseError(response).getError());

                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                setLoadState(false);
                                getViewState().onLoadProductsError(ErrorItem.getDefaultError());
                            }
                        })
        );
    }

    /**
     * Reads the busy flag. Within this presenter it is only ever written as false.
     */
    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean state) {
        load = state;
    }

    /**
     * Requests the cart quantity. Success sends onLoadCartCount. A null or failed response sends
     * onLoadingCartError with empty text. A throwable clears load and sends its message, which is
     * empty only when the throwable itself is null.
     */
    public void getCountCart() {
        getCompositeDisposable().add(
                apiMain.getCount()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<CartCount>>() {
                            @Override
                            public void accept(Response<CartCount> response) throws Exception {
                                if(response!= null && response.isSuccessful()) {
                                    getViewState().onLoadCartCount(response.body().getQuantity());
                                } else {
                                    getViewState().onLoadingCartError("");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                setLoadState(false);
                                getViewState().onLoadingCartError(throwable == null ? "" : throwable.getMessage());
                            }
                        })
        );
    }
}
