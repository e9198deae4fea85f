/*
 * Drives a product screen. getData fetches the product JSON, turns it into model objects and
 * reorders them into the list the view shows, while getCountCart, addToCart and updateProduct run
 * cart requests and report success or failure. Each request is an RxJava chain added to the base
 * presenter's composite disposable, and every result goes out through getViewState(), so callbacks
 * reach the view state rather than a view directly. The getData chain parses on the io scheduler
 * and switches to the Android main thread before it touches the view state. The load flag is
 * shared with the view through getLoadState and setLoadState.
 */
package ru.zenrovik.android.shop.ui.product;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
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
import ru.zenrovik.android.common.ShopProductResponseDeserialize;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.MapResult;
import ru.zenrovik.android.models.shop.AddToCartResponse;
import ru.zenrovik.android.models.shop.BaseShopUI;
import ru.zenrovik.android.models.shop.CartCount;
import ru.zenrovik.android.models.shop.Images;
import ru.zenrovik.android.models.shop.PriceItem;
import ru.zenrovik.android.models.shop.ProductHeader;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

@InjectViewState
public class ProductPresenter extends BasePresenter<ProductView> {
    private static final String TAG = "ProductPresenter";
    /**
     * Filled by the App component's inject call in the constructor, so it is usable only after
     * construction finishes; it supplies the fallback error strings.
     */
    @Inject protected Context mContext;
    @Inject protected ApiMainImpl apiMain;

    /**
     * This class only ever clears the flag, after a getData result or error and after an
     * updateProduct throwable; setting it to true is left to callers through setLoadState.
     */
    private boolean load;

    /**
     * Injection runs inside the constructor, so both the base presenter's fields and the fields
     * above are set before any request method can run.
     */
    public ProductPresenter() {
        App.getAppComponent().inject(this);
    }

    /**
     * Reports start of loading, then requests the "products" section for productId. The map step
     * builds a MapResult carrying an error, a parsed list, or both, and the subscriber decides
     * what to show.
     */
    public void getData(String token, String filterId, String productId) {
        getViewState().onStartLoading();
        getCompositeDisposable().add(apiMain.getProduct(token, "products", productId)
                .observeOn(getSchedulerProvider().io())
                .subscribeOn(getSchedulerProvider().io())
                .map(new Function<Response<ResponseBody>, MapResult>() {
                    @Override
                    public MapResult apply(Response<ResponseBody> response) throws Exception {
                        MapResult result = new MapResult();
                        // On an HTTP failure the error is recorded, and if OkHttp kept a cached
                        // response with a body, that body is parsed too, so stale product data can
                        // still be shown next to the error.
                        if(!response.isSuccessful()){
                            result.setErrorResult(parseError(response));
                            if(response.raw().cacheResponse() != null && response.raw().cacheResponse().body() != null){
                                result.setList(getList(response.raw().cacheResponse().body().string()));
                            }
                            return result;
                        }
                        if(response.body() != null) {
                            // string() reads the whole body and consumes it, so the body is parsed
                            // exactly once here.
                            result.setList(getList(response.body().string()));
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MapResult>() {
                    @Override
                    public void accept(MapResult mapResult) throws Exception {
                        // Success path: a list exists and no error was recorded. An empty list
                        // still goes to prepareList, which turns it into a single Empty row.
                        if(mapResult != null && mapResult.getList() != null && mapResult.getErrorResult() == null){
                            prepareList(mapResult.getList());
                        }else {
                            // Error path: any cached list is shown first, and only when it is
                            // non-empty; then the parsed error is shown, or a generic
                            // title/message pair when no error was parsed.
                            if (mapResult != null && mapResult.getList() != null && mapResult.getList().size() > 0) {
                                prepareList(mapResult.getList());
                            }
                            if (mapResult != null && mapResult.getErrorResult() != null) {
                                getViewState().onLoadingError(mapResult.getErrorResult().getError());
                            } else
                                getViewState().onLoadingError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_news)));
                        }
                        // Runs after both the success and error branches above. The throwable
                        // handler below clears load but does not call onStopLoadLoad.
                        load = false;
                        getViewState().onStopLoadLoad();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached for network failures and for exceptions thrown inside the map
                        // step, such as a failed body read.
                        throwable.printStackTrace();
                        getViewState().onLoadingError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_news)));
                        load = false;
                    }
                }));
    }

    /**
     * Returns null for a null or empty string. Otherwise it returns a list: full when parsing
     * succeeds, empty when any exception is thrown, because addAll runs only after fromJson has
     * returned.
     */
    private ArrayList<BaseObject> getList(String value){
        Log.d(TAG, "getList");
        ArrayList<BaseObject> list = null;
        if (value != null && !TextUtils.isEmpty(value)) {
            list = new ArrayList<>();
            try {
                // Logs the complete response JSON at debug level on every call.
                Log.d(TAG, "json = " + value);

                // Registering the adapter for this exact list type makes Gson hand the whole
                // top-level array to ShopProductResponseDeserialize instead of mapping its
                // elements by reflection.
                Type listType = new TypeToken<List<? extends BaseObject>>() {
                }.getType();
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(listType, ShopProductResponseDeserialize.create());
                Gson gson = gsonBuilder.create();

                list.addAll((List<? extends BaseObject>) gson.fromJson(value, listType));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Every element must be a BaseShopUI, or the casts throw. The output is one ProductHeader
     * first, then every order_option item, then every description item, each group in input order;
     * all other types are dropped. Example: [description D, ui header "T", price P, order_option
     * O1, images I, order_option O2] becomes [header(T, I's images, P), O1, O2, D]. A null or
     * empty input yields the single row [Empty].
     */
    private void prepareList(ArrayList<BaseObject> result){
        ArrayList<BaseObject> list = new ArrayList<>();
        if(result != null && result.size() > 0){
            // The header is always added, even when no title, images or price item matched; if
            // several items of one kind exist, the last one wins.
            ProductHeader header = new ProductHeader();
            for(int i = 0; i < result.size(); i++){
                BaseShopUI item = (BaseShopUI) result.get(i);
                // Items of type "ui" must have a non-null getUi(), or this line throws.
                if("ui".equals(item.getType()) && "header".equals(item.getUi().getLayout())){
                    header.setTitle(item.getUi().getTitle());
                }
                if("images".equals(item.getType())){
                    header.setImages(((Images)item).getImages());
                }
                if("price".equals(item.getType())){
                    header.setPrice(((PriceItem)item).getPrice());
                }
            }
            list.add(header);

            for(int i = 0; i < result.size(); i++){
                BaseShopUI item = (BaseShopUI) result.get(i);
                if("order_option".equals(item.getType())){
                    list.add(item);
                }
            }

            for(int i = 0; i < result.size(); i++){
                BaseShopUI item = (BaseShopUI) result.get(i);
                if("description".equals(item.getType())){
                    list.add(item);
                }
            }

            getViewState().onLoad(list);
        }else{
            list.clear();
            list.add(new Empty());
            getViewState().onLoad(list);
        }
    }

    /**
     * Read by the view to decide whether a load is already in progress; see the field for when it
     * is cleared.
     */
    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean load) {
        this.load = load;
    }

    /**
     * Fetches the cart item count. A successful response passes the body's quantity to the view, a
     * failed response reports an empty message, and a throwable reports its message, which may be
     * null.
     */
    public void getCountCart(){
        getCompositeDisposable().add(apiMain.getCount()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<CartCount>>() {
                    @Override
                    public void accept(Response<CartCount> response) throws Exception {
                        if(response != null && response.isSuccessful()){
                            getViewState().onLoadCartCount(response.body().getQuantity());
                        }else{
                            getViewState().onLoadingCartError("");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().onLoadingCartError(throwable == null ? "" : throwable.getMessage());
                    }
                }));
    }

    /**
     * Arguments are passed to the API unchanged as strings. Only success or failure is reported;
     * the response body is not read.
     */
    public void addToCart(String cart_id, String product_id, String quantity){
        getCompositeDisposable().add(apiMain.addToCart(cart_id, product_id, quantity)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<AddToCartResponse>>() {
                    @Override
                    public void accept(Response<AddToCartResponse> response) throws Exception {
                        if(response != null && response.isSuccessful()){
                            getViewState().onAddToCart();
                        }else{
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
     * Same success/failure reporting as addToCart, except that a throwable also clears the load
     * flag before the error reaches the view.
     */
    public void updateProduct(String cartItemId, String productId, String quantity, String optionId){
        getCompositeDisposable().add(apiMain.updateCart(cartItemId, productId, quantity, optionId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<AddToCartResponse>>() {
                    @Override
                    public void accept(Response<AddToCartResponse> response) throws Exception {
                        if(response != null && response.isSuccessful()){
                            getViewState().onUpdateCart();
                        }else{
                            getViewState().onUpdateCartError("");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setLoadState(false);
                        getViewState().onUpdateCartError(throwable == null ? "" : throwable.getMessage());
                    }
                }));
    }
}
