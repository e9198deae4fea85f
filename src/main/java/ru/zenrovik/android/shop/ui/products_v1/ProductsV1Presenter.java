/*
 * Fetches product pages, the category list and the cart count for one shop through ApiMainImpl.
 * Each request runs on the io scheduler and delivers its outcome on the ui scheduler to the view
 * state. The presenter remembers the shop, catalog and page of the last product request so getNext
 * can ask for the following page. The load flag is set here before a products or categories
 * request and is cleared by the view once it has shown the result, which lets the view skip paging
 * while a request is in flight. Each subscription is added to the composite disposable.
 */
package ru.zenrovik.android.shop.ui.products_v1;

import android.content.Context;
import android.util.Log;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.v1.BasketCountResponse;
import ru.zenrovik.android.models.shop.v1.CategoryResponse;
import ru.zenrovik.android.models.shop.v1.ProductResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class ProductsV1Presenter extends BasePresenter<ProductsV1View> {

    private static final String TAG = "ProductsV1Presenter";
    private static final int START_PAGE=1;
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;
    /**
     * Page numbers start at 1, and page 1 maps to offset 0.
     */
    private int page = START_PAGE;
    /**
     * Zero until the first products request, which sets it to 20.
     */
    private int per_page;
    private int shop_id;
    private int catalog_id;
    private boolean load;

    public ProductsV1Presenter() {
        // Fields marked @Inject are filled here, so they are ready before any request method is
        // called.
        App.getAppComponent().inject(this);
    }

    public void getData(int shop_id, int catalog_id, int page, boolean is_refresh) {
        Log.d(TAG, "getData");
        this.page = page;
        this.shop_id = shop_id;
        this.catalog_id = catalog_id;

        getInternal(shop_id, catalog_id, page);

    }

    public void getNext() {
        // Relies on the shop, catalog and page saved by the last getData or getInternal call.
        page++;
        getInternal(shop_id, catalog_id, page);
    }

    public void getInternal(int shop_id, int catalog_id, int page) {
        setLoadState(true);

        this.page = page;
        this.shop_id = shop_id;
        this.catalog_id = catalog_id;

        if (per_page == 0)
            per_page = 20;

        // With per_page 20, page 3 gives (3 - 1) * 20 = 40, so rows from 40 onward are requested.
        int offset = (page - 1) * per_page;

        Disposable disposable = apiMain.getProducts(shop_id, catalog_id, per_page, offset)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ProductResponse>>() {
                               @Override
                               public void accept(Response<ProductResponse> response) throws Exception {

                                   if (response.isSuccessful()) {
                                       // The page is the last one when limit plus offset reaches
                                       // the total. Limit 20, offset 40 and count 55 give 60 >=
                                       // 55, so last is true and the view adds no trailing loader.
                                       boolean last = (response.body().getLimit() + response.body().getOffset()) >= response.body().getCount();
                                       getViewState().onLoadProducts(response.body().getResult(), page, last);
                                   } else {
                                       // Failed product responses go to onLoadingError, which
                                       // replaces the view's list with the error entry.
                                       getViewState().onLoadingError(parseError(response).getError());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any error signalled by the stream is shown as the default error
                                // item.
                                getViewState().onLoadingError(ErrorItem.getDefaultError());

                            }
                        });

        getCompositeDisposable().add(disposable);

    }


    public void refresh() {
        getInternal(shop_id, catalog_id, START_PAGE);
    }


    public void getCategories(int shop_id, int catalog_id) {


        setLoadState(true);

        // A catalog id of -1, the fragment's default when no catalog was passed, is sent as null
        // instead.
        Integer id = null;
        if(catalog_id!=-1)
            id=catalog_id;

        Disposable disposable = apiMain.getCategoryList(shop_id, id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<CategoryResponse>>() {
                               @Override
                               public void accept(Response<CategoryResponse> response) throws Exception {

                                   if (response.isSuccessful()) {
                                       // The load flag stays set here; it is cleared after the
                                       // product request that the view starts from this list has
                                       // been shown.
                                       getViewState().onLoadCategories(response.body().getResult());
                                   } else {
                                       getViewState().onLoadingError(parseError(response).getError());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                getViewState().onLoadingError(ErrorItem.getDefaultError());

                            }
                        });

        getCompositeDisposable().add(disposable);

    }


    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean load) {
        this.load = load;
    }


    public void getCountCart(int tag) {
        Disposable disposable = apiMain.getCount(tag)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<BasketCountResponse>>() {
                               @Override
                               public void accept(Response<BasketCountResponse> response) throws Exception {

                                   // A missing or unsuccessful response, or a null body, is shown
                                   // as a count of 0.
                                   if (response != null
                                           && response.isSuccessful()) {

                                       int count = 0;

                                       if (response.body() != null)
                                           count = (response.body().getResult()).getCount();

                                       getViewState().onLoadCartCount(count);

                                   } else
                                       getViewState().onLoadCartCount(0);


                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                                // A null throwable is passed on as an empty message.
                                getViewState().onLoadingCartError(throwable == null ? "" : throwable.getMessage());

                            }
                        });

        getCompositeDisposable().add(disposable);

    }


}
