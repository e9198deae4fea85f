/*
 * Loads a shop's categories for CategoriesFragment and decides where a tapped category leads.
 * getData requests the list through ApiMainImpl on the IO scheduler and reports the outcome on the
 * UI scheduler, through the view state, as onLoad or onLoadingError. onClickItem uses the shop id
 * remembered from the last getData call to open either deeper categories or the products list, or
 * it asks the view to reload.
 */
package ru.zenrovik.android.shop.ui.categories;

import android.content.Context;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.v1.Category;
import ru.zenrovik.android.models.shop.v1.CategoryResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class CategoriesPresenter extends BasePresenter<CategoriesView> {

    private final static String TAG = "CategoriesPresenter";

    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    /**
     * Load flag: it is set when a request starts and cleared only on the two failure paths.
     */
    private boolean load = false;

    /**
     * Shop of the last request, used for navigation; it stays 0 until getData runs.
     */
    private int shopId;

    public CategoriesPresenter() {
        // Fills the @Inject fields here, so they can be used from construction on.
        App.getAppComponent().inject(this);
    }

    public void getData(final int shop_id, final int parent) {

        shopId = shop_id;

        getViewState().onStartLoading();

        setLoadState(true);

        // request categories; -1 means no parent category
        getCompositeDisposable().add(apiMain.getCategoryList(shop_id, (parent == -1) ? null : Integer.valueOf(parent))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<CategoryResponse>>() {
                    @Override
                    public void accept(Response<CategoryResponse> response) throws Exception {
                        //check response
                        if (response.isSuccessful()) {
                            // A successful response is expected to carry a body, and its result
                            // list goes to the view unchanged.
                            getViewState().onLoad(response.body().getResult());
                        } else {
                            setLoadState(false);
                            // parseError turns the failed response into an object whose getError()
                            // gives the ErrorItem to show.
                            getViewState().onLoadingError(parseError(response).getError());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setLoadState(false);
                        // Any throwable in the stream gets a generic error item instead of a
                        // server message.
                        getViewState().onLoadingError(ErrorItem.getDefaultError());
                    }
                }));

    }

    public boolean getLoadState() {
        return this.load;
    }

    public void setLoadState(boolean load) {
        this.load = load;
    }

    public void onClickItem(BaseObject item, int type) {
        switch (type) {
            case ButtonsConst.ITEM:
                Category mItem = (Category) item;
                // Example: has_child true with show_products false opens the child categories;
                // has_child true with show_products true, or has_child false, opens that
                // category's products.
                if (mItem.isHas_child() && !mItem.isShow_products()) {
                    // navigate to next categories
                    navigateToCategory(shopId, mItem.getId());
                } else {
                    // navigate to products list
                    navigateToProducts(shopId, mItem.getId());
                }
                break;

            // RETRY comes from the error row and makes the fragment call getData again; any other
            // type code is ignored.
            case ButtonsConst.RETRY:
                // retry listener
                getViewState().onRetry();
                break;
        }
    }

}
