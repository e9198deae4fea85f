/*
 * Looks up a shop by id and sends the user to it. getData fetches the whole shop list on the io
 * scheduler, then scans it on the ui scheduler for a matching id. A match whose type is "webview"
 * opens its URL in a web screen; any other type opens its categories. No match, an empty body, an
 * unsuccessful response or a thrown error reaches the view as onLoadingError. The load flag is set
 * when a request starts and cleared on every path that finishes it.
 */
package ru.zenrovik.android.shop.ui.navigateToShop;

import android.content.Context;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.v1.Shop;
import ru.zenrovik.android.models.shop.v1.ShopListResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

@InjectViewState
public class NavigateToShopPresenter extends BasePresenter<NavigateToShopView> {

    private static final String TAG = "NavigateToShopPresenter";
    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected Context mContext;
    private boolean load = false;

    public NavigateToShopPresenter() {
        // Injection runs in the constructor, so apiMain and mContext are set before any getData
        // call.
        App.getAppComponent().inject(this);
    }

    public void getData(final int id_shop) {
        // Sent before the request starts. Under SkipStrategy it is lost if no view is attached at
        // that moment.
        getViewState().onStartLoading();
        setLoadState(true);

        // Added to the shared disposable so the subscription can be cleared together with the
        // others the base presenter holds.
        getCompositeDisposable().add(
                apiMain.getShopList()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<ShopListResponse>>() {
                                       @Override
                                       public void accept(Response<ShopListResponse> response) throws Exception {

                                           if (response.isSuccessful()) {
                                               // A missing body, a null result or an empty list all
                                               // lead to onLoadingError(null).
                                               if (response.body() != null &&
                                                       response.body().getResult() != null &&
                                                       response.body().getResult().size() > 0) {
                                                  boolean is_found = false;
                                                    // Linear scan that stops at the first shop with the
                                                    // id. For example, with id_shop 5 and ids [3, 5, 5],
                                                    // index 1 wins.
                                                    for (int i = 0; i < response.body().getResult().size(); i++) {
                                                        Shop shop = response.body().getResult().get(i);
                                                        if(shop!=null && shop.getId()== id_shop ){
                                                            // The type then picks the route. The comparison puts
                                                            // the constant first, so a shop with a null type
                                                            // goes to the category branch instead of throwing.
                                                            is_found=true;
                                                            // redirect

                                                            if("webview".equals(shop.getType())){
                                                                NavigateToShopPresenter.this.back();
                                                                NavigateToShopPresenter.this.navigateToWeb(shop.getUrl(),shop.getTitle());

                                                            }
                                                            else {
                                                                NavigateToShopPresenter.this.back();
                                                                NavigateToShopPresenter.this.navigateToCategory(shop.getId(),null);
                                                            }

                                                            break;
                                                        }
                                                    }

                                                    if(!is_found){
                                                        // Passes null as the error, which the fragment
                                                        // ignores when it shows its error block.
                                                        getViewState().onLoadingError(null);
                                                        // error is not found

                                                    }
                                                } else {
                                                    getViewState().onLoadingError(null);
                                                }
                                               // Reached after the match, not-found and empty cases
                                               // alike, including after navigation has already been
                                               // started.
                                               setLoadState(false);
                                           } else {
                                               setLoadState(false);
                                               // For a non-2xx response, the error comes from
                                               // parseError on the response.
                                               getViewState().onLoadingError(parseError(response).getError());
                                           }

                                       }
                                   }
                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable e) throws Exception {
                                        setLoadState(false);
                                        // Any throwable from the request ends here as the default
                                        // error. Under RxJava 2, so does one thrown inside the
                                        // success consumer above, since that disposes the
                                        // subscription and routes to onError.
                                        getViewState().onLoadingError(ErrorItem.getDefaultError());
                                    }
                                })
        );
    }

    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean load) {
        this.load = load;
    }

}
