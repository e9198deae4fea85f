/*
 * Loads paged, filtered news lists and the category list from the API, and handles taps on news
 * rows: open, like, dislike, share, play video, retry, close and go to profile. The filter values
 * and the current page live in fields. Each public load method updates some of them and then calls
 * getInternalNewsP, which turns page and per_page into limit and offset. It runs the request on
 * the io scheduler and reports to the view state on the ui scheduler. After each successful load,
 * per_page takes the limit the server returned, so later offsets follow the server's page size.
 * Like counts changed on another screen arrive through CallbackResults and go straight to the
 * view.
 */
package ru.zenrovik.android.ui.news_list;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.CategoriesResponse;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.ErrorResult;
import ru.zenrovik.android.models.V2.FilterParams;
import ru.zenrovik.android.models.V2.LikeRequest;
import ru.zenrovik.android.models.V2.LikesResponse;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.news.News;
import ru.zenrovik.android.models.news.NewsItemsResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

@InjectViewState
public class NewsPresenter extends BasePresenter<NewsView> {

    @SuppressWarnings("unused")
    private static final String TAG = "NewsPresenter";

    private static final int LIMIT_DEFAULT = 30;

    /**
     * Set to true when a news request starts. In this class it returns to false only in the
     * request's error handler or through setLoadState, so after a successful load it stays true
     * until a caller clears it.
     */
    private boolean load = false;

    private boolean load_categories = false;

    private int offset;
    private int limit;

    /**
     * One-based page number. Page 1 maps to offset 0.
     */
    private int page = 1;
    /**
     * These filter fields are kept so that refresh, getNews, getNextNews, getLast and
     * getNextbyCategory can repeat the last query with only the page or query changed.
     */
    private String type;
    private String textType;
    private int favorites;
    private String sortField;
    private String sortDirection;
    private String category;
    private String q;

    /**
     * Page size used for offsets. It is 0 until the first request, which sets the default of 20,
     * and it is then replaced by each successful response's limit.
     */
    private int per_page;

    /**
     * Set by NewsPresenter_MembersInjector during the inject call in the constructor. It is used
     * only to build localized error messages.
     */
    @Inject
    protected Context mContext;

    @Inject
    protected ApiMainImpl apiMain;

    @Inject
    protected PreferenceHelper preference;

    private CallbackResults callbackResults;

    public NewsPresenter(final CallbackResults callbackResults) {
        // Injection must run first because the listener and every request depend on the injected
        // fields.
        App.getAppComponent().inject(this);
        this.callbackResults = callbackResults;
        // The listener receives like results from other screens. The bundle keys are id,
        // user_liked, likes and dislikes.
        callbackResults.setOnResultDataListener(new CallbackResults.OnResultDataListener() {
            @Override
            public void onResultData(Bundle bundle) {
                // A null bundle is ignored. Missing keys fall back to an empty id and zero counts.
                if (bundle != null) {
                    String id = bundle.getString("id","");
                    int user_liked = bundle.getInt("user_liked",0);
                    int likes = bundle.getInt("likes",0);
                    int dislikes = bundle.getInt("dislikes",0);
                    getViewState().onChangeLikes(id,user_liked,likes,dislikes);
                }
            }
        });
    }

    /**
     * A null params object is ignored. Otherwise every filter value is passed through getNewsP, so
     * the whole filter is replaced.
     */
    public void getNewsF(FilterParams params) {
        Log.d(TAG,"getNewsF");
        if (params == null) return;
        getNewsP(
                params.getPage(),
                params.getType(),
                params.getTextType(),
                params.getFavorites(),
                params.getSortField(),
                params.getSortDirection(),
                params.getCategory(),
                params.getQ()
        );
    }

    public void getNewsP(int page, String type, String textType, int favorites, String sortField, String sortDirection, String category, String q) {
        Log.d(TAG,"getNewsP");
        this.page = page;
        this.type = type;
        this.textType = textType;
        this.favorites = favorites;
        this.sortField = sortField;
        this.sortDirection = sortDirection;
        this.category = category;
        this.q = q;
        // Clamps non-positive pages, so page 0 or -3 becomes 1. Only the page is clamped; the
        // other arguments are used as given.
        if (page <= 0) this.page = 1;

        getInternalNewsP(this.page,type,textType,favorites,sortField,sortDirection,category,q);
    }

    /**
     * Stores the query without sending a request. The next load of any kind uses it.
     */
    public void resetQ(String q) {
        Log.d(TAG,"resetQ");
        this.q = q;
    }
    /**
     * Starts a new search from page 1 and keeps the other stored filters.
     */
    public void getNewsQ(String q) {
        Log.d(TAG,"getNewsQ");
        this.page = 1;
        this.q = q;
        getInternalNewsP(this.page,type,textType,favorites,sortField,sortDirection,category,q);
    }

    /**
     * Uses the page as given, without the clamping that getNewsP applies.
     */
    public void refresh(int page) {
        Log.d(TAG,"refresh");
        this.page = page;
        getInternalNewsP(this.page,type,textType,favorites,sortField,sortDirection,category,q);
    }

    public void getNews(int page) {
        Log.d(TAG,"getNews");
        this.page = page;
        getInternalNewsP(this.page,type,textType,favorites,sortField,sortDirection,category,q);
    }

    /**
     * The page advances before the request and stays advanced if the request fails. getLast then
     * reloads that same page.
     */
    public void getNextNews() {
        Log.d(TAG,"getNextNews");
        this.page = this.page + 1;
        getInternalNewsP(this.page,type,textType,favorites,sortField,sortDirection,category,q);
    }

    /**
     * Reached through the RETRY button. It signals the start of loading to the view and repeats
     * the current page with the current filters.
     */
    public void getLast() {
        Log.d(TAG,"getLast");
        getViewState().onStartLoad();
        getInternalNewsP(page,type,textType,favorites,sortField,sortDirection,category,q);
    }

    /**
     * Restarts at page 1 with whatever category and filters are stored.
     */
    public void getNextbyCategory() {
        this.page = 1;
        getInternalNewsP(this.page,type,textType,favorites,sortField,sortDirection,category,q);
    }

    private void getInternalNewsP(int page, String type, String textType, int favorites, String sortField, String sortDirection, String category, String q) {
        // Falls back to 20 before any response has set the page size.
        if (per_page == 0) per_page = 20;
        int limit = per_page;
        // Example: page 3 with per_page 20 gives limit 20 and offset 40.
        int offset = limit * (page - 1);

        Log.d(TAG,"getInternalNewsP()");
        load = true;

        // The subscription joins the presenter's composite disposable, so clearing that container
        // also cancels the request.
        getCompositeDisposable().add(
                apiMain.getNewsListP(limit, offset,  type,  textType,  favorites,  sortField,  sortDirection,  category,  null, null, q)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<NewsItemsResponse>>() {
                            @Override
                            public void accept(Response<NewsItemsResponse> newsItemsResponseResponse) throws Exception {
                                if (newsItemsResponseResponse.isSuccessful()) {
                                    if (newsItemsResponseResponse.body().getError() == null) {
                                        // The server's own limit and offset are used from here on,
                                        // not the values that were sent.
                                        int limit = newsItemsResponseResponse.body().getLimit();
                                        int offset = newsItemsResponseResponse.body().getOffset();

                                        // Later pages take their offset from this size. If the
                                        // server returns 25, page 3 next time uses offset 50.
                                        per_page = limit;

                                        int count = newsItemsResponseResponse.body().getCount();
                                        // page is the method parameter captured here, so a later
                                        // change to the page field does not affect this callback.
                                        // The last argument marks the end of the list. Example:
                                        // offset 40, limit 20 and count 55 give 60 ≥ 55, which is
                                        // true.
                                        getViewState().onLoadData(newsItemsResponseResponse.body().getResult(), page > 1, offset + limit >= count);
                                    } else {
                                        // An error object inside a successful HTTP body goes to
                                        // onError.
                                        getViewState().onError(newsItemsResponseResponse.body().getError());
                                    }
                                } else {
                                    // A non-successful HTTP status is parsed by the base class and
                                    // reported through onCategoriesError.
                                    ErrorResult errorResult = parseError(newsItemsResponseResponse);
                                    getViewState().onCategoriesError(errorResult.getError());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.d(TAG,"accept Throwable");
                                throwable.printStackTrace();
                                // Any thrown failure shows a generic localized error and clears
                                // the load flag.
                                getViewState().onError(new ErrorItem(mContext.getString(R.string.title_error),mContext.getString(R.string.error_load_news)));
                                load = false;
                            }
                        })
        );
    }

    /**
     * Loads categories. On success it passes the list to the view and, when the response includes
     * the user, passes that user's notification count to notificationEvent.
     */
    public void getCategories() {
        Log.d(TAG,"getCategories()");
        getCompositeDisposable().add(
                apiMain.getCategories()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<CategoriesResponse>>() {
                            @Override
                            public void accept(Response<CategoriesResponse> categoriesResponseResponse) throws Exception {
                                if (categoriesResponseResponse.isSuccessful()) {
                                    // A successful response with a null body reports neither data
                                    // nor error, but loading is still stopped below.
                                    if (categoriesResponseResponse.body() != null) {
                                        if (categoriesResponseResponse.body().getError() == null) {
                                            getViewState().onLoadCategoriesData(categoriesResponseResponse.body().getResult());

                                            if (categoriesResponseResponse.body().getUser() != null) {
                                                notificationEvent(categoriesResponseResponse.body().getUser().getNotification_count());
                                            }
                                        } else {
                                            getViewState().onCategoriesError(categoriesResponseResponse.body().getError());
                                        }
                                    }
                                } else {
                                    ErrorResult errorResult = parseError(categoriesResponseResponse);
                                    getViewState().onCategoriesError(errorResult.getError());
                                }
                                // These lines run after every HTTP response, successful or not,
                                // but not in the throwable path.
                                load_categories = false;
                                getViewState().onStopLoadLoad();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.d(TAG,"getCategories accept Throwable");
                                throwable.printStackTrace();
                                // Builds an error from the throwable's message with a fixed title.
                                ErrorResult errorResult = new ErrorResult("Ошибка",throwable.getMessage());
                                getViewState().onCategoriesError(errorResult.getError());
                                load_categories = false;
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

    /**
     * Dispatches on the ButtonsConst action. Types that match no case are ignored. ITEM, VIDEO and
     * the share and like branches cast to News, so callers must pass a News object for those
     * types.
     */
    public void onClickItem(BaseObject object, int type, int position, Context context) {
        switch (type) {
            case ButtonsConst.ITEM:
                News news = (News) object;
                navigateToNews(news.getItem().getId(),0);

                break;
            case ButtonsConst.LIKE:
                // Likes require login. Otherwise the login flow opens with "news_list" as the
                // origin and no request is sent.
                if (!preference.isLogin()) {
                    needLogin(null,"news_list");
                    return;
                }

                String like_id = "";
                String like_type = "like";
                // Only the news and news video object types set an id here.
                switch (object.getObjectType()) {
                    case ObjectTypes.NEWS:
                        like_id = ((News) object).getItem().getId();
                        break;
                    case ObjectTypes.NEWS_VIDEO:
                        like_id = ((News) object).getItem().getId();
                        break;
                }
                setLikes(like_id,like_type,position);

                break;
            case ButtonsConst.DISLIKE:

                if (!preference.isLogin()) {
                    needLogin(null,"news_list");
                    return;
                }

                String dislike_id = "";
                String dislike_type = "dislike";
                switch (object.getObjectType()) {
                    case ObjectTypes.NEWS:
                        dislike_id = ((News) object).getItem().getId();
                        break;
                    case ObjectTypes.NEWS_VIDEO:
                        dislike_id = ((News) object).getItem().getId();
                        break;
                }
                setLikes(dislike_id,dislike_type,position);

                break;
            case ButtonsConst.SHARE:
                // Shares the item's title and link. Other object types share nothing.
                switch (object.getObjectType()) {
                    case ObjectTypes.NEWS:
                        News newsShare = (News) object;
                        UtilsMethods.shareTextUrl(context,newsShare.getItem().getTitle(),newsShare.getItem().getLink());
                        break;
                    case ObjectTypes.NEWS_VIDEO:
                        News newsShare1 = (News) object;
                        UtilsMethods.shareTextUrl(context,newsShare1.getItem().getTitle(),newsShare1.getItem().getLink());
                        break;
                }
                break;
            case ButtonsConst.VIDEO:
                News news8 = (News) object;
                // Opens the player with the stream URL, the original id, the title, and zeros for
                // the remaining numeric arguments.
                navigateToVideo(news8.getItem().getStream_url(),news8.getItem().getOriginal_id(),0L,news8.getItem().getTitle(),0,0L);
                break;
            case ButtonsConst.RETRY:
                getLast();
                break;
            case ButtonsConst.CLOSE:
                getViewState().onDialogClose(position);
                break;
            case ButtonsConst.GOTO:
                navigateToProfile();
                break;
        }
    }

    /**
     * Only category objects trigger a load. It starts page 1 with the tapped category's id and
     * keeps the other stored filters.
     */
    public void onClickCategoryItem(BaseObject object) {
        if (object != null && object.getObjectType() == ObjectTypes.CATEGORY) {
            Category category = (Category) object;
            String category_id = category.getId();
            getNewsP(1,type,textType,favorites,sortField,sortDirection,category_id,q);
        }
    }

    /**
     * Sends a like or dislike for one item. position is passed back with the response so the view
     * can update that row. Every failure, whether an error body, an HTTP error or a throwable,
     * ends in onSetLikesError.
     */
    public void setLikes(String id, String like_type, final int position) {
        LikeRequest likeRequest = new LikeRequest();
        likeRequest.setType(like_type);

        getCompositeDisposable().add(
                apiMain.setLike(id,likeRequest)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<LikesResponse>>() {
                            @Override
                            public void accept(Response<LikesResponse> likesResponseResponse) throws Exception {
                                if (likesResponseResponse.isSuccessful()) {
                                    if (likesResponseResponse.body().getError() == null) {
                                        // Gives the whole response body to the view.
                                        getViewState().onSetLikes(likesResponseResponse.body(),position);
                                    } else {
                                        getViewState().onSetLikesError(likesResponseResponse.body().getError());
                                    }
                                } else {
                                    getViewState().onSetLikesError(new ErrorItem(mContext.getString(R.string.title_error),mContext.getString(R.string.error_load_news)));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                getViewState().onSetLikesError(new ErrorItem(mContext.getString(R.string.title_error),mContext.getString(R.string.error_load_news)));
                            }
                        })
        );
    }
}
