/*
 * Loads a paged, filtered news list for FwcNewsView, fetches categories, sends likes and dislikes,
 * and turns item clicks into navigation, sharing or reloads. Most public entry points store the
 * page and filter values in fields. Every list load ends in getInternalNewsP, which derives limit
 * and offset from the page and calls apiMain on the io scheduler. It then parses the body with
 * Gson and the ItemsResponseDeserialize adapter and reports to the view on the main thread. The
 * load flag is true from the start of a list request until either subscriber callback finishes,
 * and getLoadState exposes it. Every subscription is added to the composite disposable from
 * BasePresenter.
 */
package ru.zenrovik.android.ui.fwc2018.news;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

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
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.common.ItemsResponseDeserialize;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.CategoriesResponse;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.V2.FilterParams;
import ru.zenrovik.android.models.V2.LikeRequest;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.MapResult;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.Video;
import ru.zenrovik.android.models.news.News;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class FwcNewsPresenter extends BasePresenter<FwcNewsView> {


    /**
     * Filled by the App component in the constructor; used here only to read string resources for
     * error messages.
     */
    @Inject
    protected Context mContext;


    @Inject
    protected ApiMainImpl apiMain;

    /**
     * Set in getInternalNewsP when a list request starts and cleared in both of its subscriber
     * callbacks.
     */
    private boolean load = false;
    private boolean load_categories = false;

    /**
     * Recomputed on every request from the page and LIMIT_DEFAULT.
     */
    private int limit;
    private int offset;
    /**
     * One-based. getNewsP raises values of zero or less to 1; refresh, getNews and getNextNews
     * store or step the page as given.
     */
    private int page = 1;
    /**
     * Page size, and also the minimum list size that gets a Loader appended.
     */
    private static final int LIMIT_DEFAULT = 5;
    /**
     * These filter fields keep the values from the last getNewsP call, and every reload method
     * sends them again.
     */
    private String type;
    private int favorites;
    private String sortField;
    private String sortDirection;
    private String category;
    private String q;

    private static final String TAG = "FwcNewsPresenter";

    /**
     * Field injection happens here, so mContext and apiMain are set before any request method can
     * run.
     */
    public FwcNewsPresenter() {
        App.getAppComponent().inject(this);
    }

    /**
     * A null filter is ignored and no request is made; otherwise its values are unpacked into
     * getNewsP.
     */
    public void getNewsF(FilterParams filterParams){
        if  (filterParams == null) return;
        getNewsP(filterParams.getPage(), filterParams.getType(), filterParams.getFavorites(), filterParams.getSortField(), filterParams.getSortDirection(), filterParams.getCategory(), filterParams.getQ());
    }

    /**
     * Stores every filter so that later getNews, refresh, getNextNews and getLast calls repeat the
     * same query.
     */
    public void getNewsP(int page, String type, int favorites, String sortField, String sortDirection, String category, String q){
        this.page = page;
        this.type = type;
        this.favorites = favorites;
        this.sortField = sortField;
        this.sortDirection = sortDirection;
        this.category = category;
        this.q = q;
        // The clamp runs after the fields are stored, so page 0 or -2 becomes 1 and requests
        // offset 0.
        if (this.page <=0 ) this.page = 1;
        getInternalNewsP(this.page, type, favorites, sortField, sortDirection, category, q);
    }

    /**
     * Only stores the query; no request is made until the next reload picks it up.
     */
    public void resetQ(String q){
        this.q = q;
    }

    /**
     * Replaces only the query and reloads the current page with the other stored filters.
     */
    public void getNewsQ(String q){
        this.page = page;
        this.q = q;
        getInternalNewsP(this.page, this.type, this.favorites, this.sortField, this.sortDirection, this.category, this.q);
    }


    /**
     * Same effect as getNews: sets the page and reloads with the stored filters.
     */
    public void refresh(int page) {
        this.page = page;
        getInternalNewsP(this.page, this.type, this.favorites, this.sortField, this.sortDirection, this.category, this.q);
    }


    public void getNews(int page) {
        this.page = page;
        getInternalNewsP(this.page, this.type, this.favorites, this.sortField, this.sortDirection, this.category, this.q);
    }

    /**
     * Returns null for a null or empty body. If parsing fails, the stack trace is printed and null
     * is returned.
     */
    private ArrayList<BaseObject> getList(String body) {
        if (body == null || TextUtils.isEmpty(body)) return null;
        ArrayList<BaseObject> list = new ArrayList<>();
        try {
            Log.d(TAG, "json = " + body);
            // The TypeToken captures the generic list type, so the adapter registered for exactly
            // that type handles the whole JSON array.
            final Type type = new TypeToken<List<? extends BaseObject>>() {
            }.getType();
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(type, ItemsResponseDeserialize.create());
            // The raw cast accepts the adapter's List<? extends BaseObject>. Copying it into a new
            // ArrayList gives the caller a list it can append a Loader to.
            list.addAll((List) gsonBuilder.create().fromJson(body, type));

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }


    /**
     * Moves to the next page, so page 4 requests limit 5 at offset 15.
     */
    public void getNextNews() {
        // No upper bound is checked; the server response decides when the list ends.
        page++;
        getInternalNewsP(this.page, this.type, this.favorites, this.sortField, this.sortDirection, this.category, this.q);
    }

    public void getLast(){
        // Of the list loads, only this retry path tells the view a load is starting before the
        // request.
        getViewState().onStartLoad();
        getInternalNewsP(this.page, this.type, this.favorites, this.sortField, this.sortDirection, this.category, this.q);
    }

    public void getNextbyCategory() {
        // Restarts from the first page and keeps the stored category and other filters.
        this.page = 1;

        getInternalNewsP(this.page, this.type, this.favorites, this.sortField, this.sortDirection, this.category, this.q);
    }


    /**
     * The offset comes from the page and the limit is one page. Page 3 gives limit 5 and offset 10.
     */
    private void getInternalNewsP(int page, String type, int favorites, String sortField, String sortDirection, String category, String q) {
        limit = LIMIT_DEFAULT;
        offset = (page - 1) * LIMIT_DEFAULT;
        Log.d(TAG, "getInternalNewsP()");
        // Set before subscribing, so getLoadState reports true from now until a subscriber
        // callback resets it.
        load = true;
        getCompositeDisposable().add(
                apiMain.getFwcNewsListP(limit, offset, type, favorites, sortField, sortDirection, category, q)
                        .observeOn(getSchedulerProvider().io())
                        .subscribeOn(getSchedulerProvider().io())
                        .map(new Function<Response<ResponseBody>, MapResult>() {
                            @Override
                            public MapResult apply(Response<ResponseBody> responseBodyResponse) throws Exception {
                                 MapResult mapResult = new MapResult();
                                // On an HTTP failure the parsed error is always kept. The list is
                                // filled only if OkHttp holds a cached response with a body, as in
                                // a 500 reply with an earlier cached copy.
                                if (!responseBodyResponse.isSuccessful()) {
                                    mapResult.setErrorResult(parseError(responseBodyResponse));
                                    if (responseBodyResponse.raw().cacheResponse() != null && responseBodyResponse.raw().cacheResponse().body() != null) {
                                        Log.d(TAG, "get from cache");
                                        mapResult.setList(getList(responseBodyResponse.raw().cacheResponse().body().string()));
                                        // A Loader is added only for a full page: 5 parsed items
                                        // become 6 entries, while 4 items get none.
                                        if (mapResult.getList() != null && mapResult.getList().size() >= LIMIT_DEFAULT) {
                                            mapResult.getList().add(new Loader());
                                        }
                                    }
                                    return mapResult;
                                }
                                // A null body or unparsable JSON leaves the list null, which the
                                // subscriber treats as the generic error case.
                                if (responseBodyResponse.body() != null) {
                                    mapResult.setList(getList(responseBodyResponse.body().string()));
                                    if (mapResult.getList() != null && mapResult.getList().size() >= LIMIT_DEFAULT) {
                                        mapResult.getList().add(new Loader());
                                    }
                                }
                                return mapResult;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<MapResult>() {
                            @Override
                            public void accept(MapResult mapResult) throws Exception {
                                Log.d(TAG, "result = " + mapResult);
                                Log.d(TAG, "result.getErrorResult() = " + mapResult.getErrorResult());

                                // Case A covers a successful response with any list, including an
                                // empty one from "[]".
                                if ((mapResult != null) && (mapResult.getList() != null) && (mapResult.getErrorResult() == null)) {
                                    Log.d(TAG, "accept A");
                                    getViewState().onLoadData(mapResult.getList());

                                } else if ((mapResult != null) && (mapResult.getList() != null) && (mapResult.getList().size() > 0)) {
                                    Log.d(TAG, "accept B");
                                    getViewState().onLoadData(mapResult.getList());

                                } else {
                                    // Case C covers an HTTP error whose cache was missing,
                                    // unparsable or empty; the server's parsed error is shown.
                                    if ((mapResult != null) && (mapResult.getErrorResult() != null)) {
                                        Log.d(TAG, "accept C");
                                        getViewState().onError(mapResult.getErrorResult().getError());

                                    } else {
                                        // Case D covers a successful response with a null or
                                        // unparsable body, which gets a generic error built from
                                        // string resources.
                                        Log.d(TAG, "accept D");
                                        getViewState().onError(
                                                new ErrorItem(mContext.getString(R.string.title_error),
                                                        mContext.getString(R.string.error_load_news)));

                                    }
                                }
                                // Runs after all four cases, so the loading indicator and flag
                                // always reset.
                                load = false;
                                getViewState().onStopLoadLoad();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Reached on network failures and on exceptions thrown in map,
                                // such as while reading the body. The view gets the same generic
                                // error as case D.
                                Log.d(TAG, "accept Throwable ");
                                throwable.printStackTrace();
                                getViewState().onError(
                                        new ErrorItem(mContext.getString(R.string.title_error),
                                                mContext.getString(R.string.error_load_news)));
                                load = false;
                                getViewState().onStopLoadLoad();
                            }
                        })
        );
    }

    /**
     * Categories are requested on the io scheduler and delivered on the ui scheduler.
     */
    public void getCategories() {
        getCompositeDisposable().add(apiMain.getCategories()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<CategoriesResponse>>() {
                    @Override
                    public void accept(Response<CategoriesResponse> categoriesResponseResponse) throws Exception {
                        if (categoriesResponseResponse.isSuccessful()) {
                            if (categoriesResponseResponse.body() != null) {
                                // A successful response with a null body sends nothing to the view
                                // but still stops the loading indicator.
                                getViewState().onLoadCategoriesData(categoriesResponseResponse.body().getResult());
                            }
                        } else {
                            getViewState().onCategoriesError(parseError(categoriesResponseResponse).getError());
                        }
                        load_categories = false;
                        getViewState().onStopLoadLoad();

                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Builds the error from the exception message, so the text depends on the
                        // throwable.
                        ErrorResult errorResult = new ErrorResult("Ошибка", throwable.getMessage());
                        getViewState().onCategoriesError(errorResult.getError());
                        load_categories = false;
                    }
                }));

    }

    public boolean getLoadState() {
        return load;
    }

    // id is the event code of the click; object type 215 is news, 216 is video
    public void onClickItem(BaseObject object, int id, int position, Context context) {
        // Stays empty unless LIKE or DISLIKE finds a NEWS or NEWS_VIDEO object.
        String idLike = "";
        switch (id) {
            case ButtonsConst.ITEM:
                // Casts to News without checking the object type.
                navigateToNews(((News) object).getItem().getId(), 0);
                break;
            case ButtonsConst.LIKE:
                switch (object.getObjectType()) {
                    case ObjectTypes.NEWS:
                        idLike = ((News) object).getItem().getId();
                        break;
                    case ObjectTypes.NEWS_VIDEO:
                        idLike = ((Video) object).getItem().getId();
                        break;

                }
                // For object types other than the two listed, setLikes is still called with the
                // empty id.
                setLikes(idLike, "like", position);
                break;
            case ButtonsConst.DISLIKE:
                switch (object.getObjectType()) {
                    case ObjectTypes.NEWS:
                        idLike = ((News) object).getItem().getId();
                        break;
                    case ObjectTypes.NEWS_VIDEO:
                        idLike = ((Video) object).getItem().getId();
                        break;

                }
                setLikes(idLike, "dislike", position);
                break;
            case ButtonsConst.RETRY:
                // Reloads the current page with the stored filters and signals the load start
                // first.
                getLast();
                break;
            case ButtonsConst.GOTO:
                navigateToProfile();
                break;
            case ButtonsConst.SHARE:
                switch (object.getObjectType()) {
                    case ObjectTypes.NEWS:
                        News news = (News) object;
                        // Uses the context passed in, not the injected one. Object types other
                        // than the two listed share nothing.
                        UtilsMethods.shareTextUrl(context, news.getItem().getTitle(), news.getItem().getLink());
                        break;
                    case ObjectTypes.NEWS_VIDEO:
                        Video video = (Video) object;
                        UtilsMethods.shareTextUrl(context, video.getItem().getTitle(), video.getItem().getLink());

                        break;
                }
                break;

            case ButtonsConst.CLOSE:
                getViewState().onDialogClose(position);
                break;

            case ButtonsConst.VIDEO:
                // Casts to Video without checking the object type. Only the stream URL and
                // original id come from the item; the other arguments are constants.
                Video video = (Video) object;
                navigateToVideo(video.getItem().getStream_url(), video.getItem().getOriginal_id(), 0L, "", 0, 0L);
                break;

            default:
                break;
        }
    }

    // object type 20 is a category
    public void onClickCategoryItem(BaseObject baseObject){
        // Null objects and any type other than CATEGORY are ignored.
        if (baseObject != null){
            switch (baseObject.getObjectType()){
                case ObjectTypes.CATEGORY:
                    Category category = (Category)baseObject;
                    String catId = category.getId();
                    // Passing through getNewsP stores the new category id, so later page loads
                    // stay in this category. The page restarts at 1 and the other filters are
                    // kept.
                    this.getNewsP(1, this.type, this.favorites, this.sortField, this.sortDirection, catId, this.q);
                    break;
            }
        }
    }

    /**
     * The like argument is "like" or "dislike" from onClickItem, and position is handed back
     * unchanged with the result or error.
     */
    public void setLikes(final String id, String like, final int position) {
        LikeRequest likeRequest = new LikeRequest();
        likeRequest.setType(like);
        getCompositeDisposable().add(apiMain.setLike(id, likeRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<LikesResponse>>() {
                    @Override
                    public void accept(Response<LikesResponse> likesResponseResponse) throws Exception {
                        if (likesResponseResponse.isSuccessful()) {
                            // The body is passed as is and can be null.
                            getViewState().onSetLikes(likesResponseResponse.body(), position);
                        } else {
                            // HTTP failures and thrown errors both show the same generic message;
                            // parseError is not used here.
                            getViewState().onSetLikesError(
                                    new ErrorItem(mContext.getString(R.string.title_error),
                                            mContext.getString(R.string.error_load_news)));
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().onSetLikesError(
                                new ErrorItem(mContext.getString(R.string.title_error),
                                        mContext.getString(R.string.error_load_news)));

                    }
                }));
    }


}
