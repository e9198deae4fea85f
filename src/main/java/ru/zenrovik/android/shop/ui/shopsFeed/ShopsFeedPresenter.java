/*
 * Loads the shop feed through ApiMainImpl and turns clicks on feed rows into navigation or a
 * retry. getData makes its request on the io scheduler and handles the result on the ui scheduler.
 * A successful response is reported to the view as onLoad, an unsuccessful one as onLoadingError
 * with the error parsed from the response, and a failed call as onLoadingError with the default
 * error. The load flag marks that a request is in progress.
 */
package ru.zenrovik.android.shop.ui.shopsFeed;

import android.content.Context;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.ShopsFeed;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

@InjectViewState
public class ShopsFeedPresenter extends BasePresenter<ShopsFeedView> {

    private final static String TAG = "ShopFeedPresenter";

    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    private boolean load = false;

    public ShopsFeedPresenter() {
        // The injected fields are filled at construction, so they are set before getData or
        // onClickItem can run.
        App.getAppComponent().inject(this);
    }

    public void getData() {
        getViewState().onStartLoading();
        setLoadState(true);
        // The subscription is kept in the shared composite disposable together with the
        // presenter's other subscriptions.
        getCompositeDisposable().add(
                apiMain.getShopsFeed()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<ArrayList<ShopsFeed>>>() {
                                       @Override
                                       public void accept(Response<ArrayList<ShopsFeed>> response) throws Exception {
                                           // isSuccessful covers HTTP 2xx codes. Any other code,
                                           // such as 404, goes to the else branch with the error
                                           // parsed from the response.
                                           if (response.isSuccessful()) {
                                               getViewState().onLoad(response.body());
                                           } else {
                                               setLoadState(false);
                                               getViewState().onLoadingError(parseError(response).getError());
                                           }
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        setLoadState(false);
                                        // A network or other failure carries no server error, so a
                                        // default ErrorItem is shown instead.
                                        getViewState().onLoadingError(ErrorItem.getDefaultError());
                                    }
                                }
                        )
        );
    }

    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean value) {
        load = value;
    }

    public void onClickItem(BaseObject item, int type) {
        // Click types other than RETRY and ITEM are ignored.
        switch (type) {
            // retry click
            case ButtonsConst.RETRY:
                // In the fragment, this leads back to getData.
                getViewState().onRetry();
                break;
            // shop item click
            case ButtonsConst.ITEM:
                ShopsFeed shop = (ShopsFeed) item;
                Log.d(TAG, "shop.getShop().getRender() = " + shop.getShop().getRender());
                Log.d(TAG, "shop.getUi().getButton().getUrl() = "
                        + (shop.getUi() != null && shop.getUi().getButton() != null
                        ? shop.getUi().getButton().getUrl() : null));
                // A null render falls to the else branch because the literal is the receiver of
                // equals. For the render "webview" with no ui or no button, the click does
                // nothing.
                if ("webview".equals(shop.getShop().getRender())) {
                    if (shop.getUi() != null && shop.getUi().getButton() != null) {
                        navigateToWeb(shop.getUi().getButton().getUrl(), shop.getShop().getName());
                    }
                } else {
                    // Any other render value opens the shop by its slug.
                    navigateToShop(shop.getShop().getSlug(), shop.getShop().getName());
                }
                break;
        }
    }


}
