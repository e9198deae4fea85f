/*
 * Loads a paged list of highlight items and the category list for the highlights screen, and turns
 * taps on items into navigation, likes, sharing or reloads. Every public news-loading method
 * stores or updates the paging and filter fields, then hands off to getInternalNewsP. That method
 * turns the page number into a limit and offset and runs the request on the io scheduler. It
 * delivers the result or an error to the view state on the ui scheduler. Each request's
 * subscription is added to the shared composite disposable. The load flag and per_page carry over
 * between calls, and per_page comes from the last successful response.
 */
package ru.zenrovik.android.ui.rpl.rpl_main_highlights;

import android.content.Context;
import android.util.Log;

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
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class RPLHighlightsPresenter extends BasePresenter<RPLHighlightsView> {
    private static final String TAG = "RPLHighlightsPresenter";
    private static final int LIMIT_DEFAULT = 30;
    /**
     * Set to true when a news request starts and set back to false only on a failed or error
     * response; after a successful load it stays true until setLoadState clears it.
     */
    private boolean load = false;
    private boolean load_categories = false;
    /**
     * Used here to read the error title and message strings; it is filled by its own injector
     * step, separately from the base presenter's context.
     */
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected PreferenceHelper preference;


    private int limit;
    private int offset;

    private int favorites;

    private String sortField;

    private String sortDirection;

    private String category;

    private String q;

    /**
     * Current 1-based page; getNextNews advances it, and getNewsQ, getNextbyCategory and category
     * taps reset it to 1.
     */
    private int page = 1;

    private String type;
    private String textType;

    /**
     * Page size: 0 until the first request, which then uses 20; after each successful response it
     * becomes the limit the server returned.
     */
    private int per_page;

    /**
     * Injection runs in the constructor, so the injected fields are set before any load method can
     * use them.
     */
    public RPLHighlightsPresenter() {
        App.getAppComponent().inject(this);
    }

    /**
     * Null params are ignored and nothing is loaded; otherwise each filter value is copied out and
     * passed to getNewsP.
     */
    public void getNewsF(FilterParams params) {
        if (params == null) return;
        getNewsP( params.getPage(), params.getType(), params.getTextType(), params.getFavorites(), params.getSortField(), params.getSortDirection(), params.getCategory(), params.getQ());
    }

    public void getNewsP( int page, String type, String textType, int favorites, String sortField, String sortDirection, String category, String q) {
        this.page = page;
        this.type = type;
        this.textType = textType;
        this.favorites = favorites;
        this.sortField = sortField;
        this.sortDirection = sortDirection;
        this.category = category;
        this.q = q;

        // Page 0 or below is clamped, e.g. page 0 becomes 1 and therefore offset 0; both the
        // stored field and the request use the clamped value.
        if (page <= 0) this.page = 1;

        getInternalNewsP(this.page, type, textType, favorites, sortField, sortDirection, category, q);
    }

    /**
     * Stores a new query without loading, so it takes effect only on the next request that reads
     * the field.
     */
    public void resetQ(String q){
        this.q=q;
    }


    /**
     * A new search restarts from page 1 while keeping the other stored filters.
     */
    public void getNewsQ(String q) {
        page = 1;
        this.q = q;

        getInternalNewsP(page, type, textType, favorites, sortField, sortDirection, category,q);
    }

    /**
     * The page is used as given, with no clamp, so the caller must pass 1 or more for a
     * non-negative offset; the stored filters are reused.
     */
    public void refresh(int page) {
        this.page = page;

        getInternalNewsP( page, type, textType, favorites, sortField, sortDirection, category,q);
    }

    /**
     * Behaves like refresh: the page is stored unchanged and the stored filters are reused.
     */
    public void getNews(int page) {
        this.page = page;

        getInternalNewsP( page, type, textType, favorites, sortField, sortDirection, category,q);
    }

    /**
     * Advances to the following page with the stored filters, e.g. from page 2 to 3, which with
     * per_page 20 requests offset 40.
     */
    public void getNextNews() {
        page++;
        getInternalNewsP( page, type, textType, favorites, sortField, sortDirection, category,q);

    }

    /**
     * Tells the view a load is starting, then repeats the request for the current page; the retry
     * click comes through here.
     */
    public void getLast() {
        getViewState().onStartLoad();
        getInternalNewsP( page, type, textType, favorites, sortField, sortDirection, category,q);

    }

    /**
     * Reloads from page 1 with the category currently stored, which onClickCategoryItem sets
     * through getNewsP.
     */
    public void getNextbyCategory() {
        page = 1;
        getInternalNewsP(page, type, textType, favorites, sortField, sortDirection, category, q);
    }


    /**
     * The success callback captures the page argument, not the field, so a later call that changes
     * the field does not change how this response is handled.
     */
    private void getInternalNewsP(int page, String type, String textType, int favorites, String sortField, String sortDirection, String category, String q) {
        // Before any response has arrived, the page size defaults to 20.
        if (per_page == 0) per_page = 20;

        final int limit = per_page;

        // The offset skips all earlier whole pages, e.g. page 3 with limit 20 gives offset 40.
        int offset = (page - 1) * limit;
        Log.d(TAG, "getInternalNewsP()");
        load = true;
        // The request carries favorites, limit, offset and q; subscribing on io and observing on
        // ui keeps the network call off the main thread and the view calls on it.
        getCompositeDisposable().add(apiMain.getTourHighlights(favorites, limit, offset, q)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<NewsItemsResponse>>() {
                               @Override
                               public void accept(Response<NewsItemsResponse> response) throws Exception {
                                   if (response.isSuccessful()) {
                                       if (response.body().getError() == null) {
                                           int _limit = response.body().getLimit();
                                           int offset = response.body().getOffset();
                                           // The server's limit becomes the page size for the next
                                           // offset calculation.
                                           per_page = _limit;
                                           int count = response.body().getCount();
                                           // The second argument is true for any page after the
                                           // first. The third marks the last page when the
                                           // returned window reaches count, e.g. offset 40 + limit
                                           // 20 = 60 >= 55.
                                           getViewState().onLoadData(response.body().getResult(), page > 1, offset + _limit >= count);
                                       } else {
                                           getViewState().onError(response.body().getError());
                                           load = false;
                                       }
                                   } else {
                                       // A non-2xx response shows the generic load error without
                                       // reading the body.
                                       getViewState().onError(new ErrorItem(
                                               mContext.getString(R.string.title_error)
                                               , mContext.getString(R.string.error_load_news)));
                                       load = false;
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // Network or parsing failures map to the same generic error as an
                                // unsuccessful response and also clear the load flag.
                                Log.d(TAG, "accept Throwable ");
                                e.printStackTrace();
                                getViewState().onError(new ErrorItem(
                                        mContext.getString(R.string.title_error)
                                        , mContext.getString(R.string.error_load_news)));
                                load = false;
                            }
                        }));
    }

    /**
     * Requests the category list, and every outcome ends by clearing load_categories and calling
     * onStopLoadLoad, so the view leaves its loading state either way.
     */
    public void getCategories() {
        getCompositeDisposable().add(apiMain.getCategories()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<CategoriesResponse>>() {
                               @Override
                               public void accept(Response<CategoriesResponse> response) throws Exception {
                                   if (response.isSuccessful()) {
                                       // A successful response with no body reports neither data
                                       // nor error, but the loading state is still stopped below.
                                       if (response.body() != null) {
                                           if (response.body().getError() == null) {
                                               getViewState().onLoadCategoriesData(response.body().getResult());
                                           } else {
                                               getViewState().onCategoriesError(response.body().getError());
                                           }
                                       }
                                   } else {
                                       // For a non-2xx response, the error is parsed from the
                                       // response by the base presenter's parseError.
                                       getViewState().onCategoriesError(parseError(response).getError());
                                   }
                                   load_categories = false;
                                   getViewState().onStopLoadLoad();
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // Uses a fixed title with the exception's message as the error
                                // text.
                                ErrorResult result = new ErrorResult("Ошибка", e.getMessage());
                                getViewState().onCategoriesError(result.getError());
                                load_categories = false;
                                getViewState().onStopLoadLoad();
                            }
                        }));
    }

    /**
     * Returns the load flag; see the field for when it changes.
     */
    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean load) {
        this.load = load;
    }

    /**
     * Dispatches a tap on a list item by its click type, and the position is passed on so the view
     * can update that row.
     */
    public void onClickItem(BaseObject object, int clickType, int position, Context context) {
        // clickType values: 0 open item, 1 reload, 4 like, 5 dislike, 8 video, 13 profile, 17 close dialog, 6 share
        switch (clickType) {
            case ButtonsConst.ITEM:
                navigateToNews(((News) object).getItem().getId(), 1);
                break;
            case ButtonsConst.RETRY:
                getLast();
                break;
            case ButtonsConst.LIKE:
                // Liking needs a signed-in user; otherwise the login flow starts and nothing is
                // sent.
                if (!preference.isLogin()) {
                    needLogin(null, "match_highlight");
                    return;
                }

                // News and video news send their item id, and any other object type sends an empty
                // id.
                switch (object.getObjectType()) {
                    case ObjectTypes.NEWS:
                        setLikes(((News) object).getItem().getId(), "like", position);
                        break;
                    case ObjectTypes.NEWS_VIDEO:
                        setLikes(((News) object).getItem().getId(), "like", position);
                        break;
                    default:
                        setLikes("", "like", position);
                        break;
                }
                break;
            case ButtonsConst.DISLIKE:
                if (!preference.isLogin()) {
                    needLogin(null, "match_highlight");
                    return;
                }
                switch (object.getObjectType()) {
                    case ObjectTypes.NEWS:
                        setLikes(((News) object).getItem().getId(), "dislike", position);
                        break;
                    case ObjectTypes.NEWS_VIDEO:
                        setLikes(((News) object).getItem().getId(), "dislike", position);
                        break;
                    default:
                        setLikes("", "dislike", position);
                        break;
                }
                break;
            case ButtonsConst.VIDEO:
                // The object is cast to News without a type check, so only News items may arrive
                // with this click type; the remaining video arguments are zero.
                News news = (News) object;
                navigateToVideo(news.getItem().getStream_url(), news.getItem().getOriginal_id(), 0L,
                        news.getItem().getTitle(), 0, 0L);
                break;
            case ButtonsConst.GOTO:
                navigateToProfile();
                break;
            case ButtonsConst.CLOSE:
                // Closing a dialog only tells the view which position to close.
                getViewState().onDialogClose(position);
                break;
            case ButtonsConst.SHARE:
                // Only news and video news can be shared, as a title plus link; other types do
                // nothing.
                switch (object.getObjectType()) {
                    case ObjectTypes.NEWS:
                        News news_1 = (News) object;
                        UtilsMethods.shareTextUrl(context, news_1.getItem().getTitle(), news_1.getItem().getLink());
                        break;
                    case ObjectTypes.NEWS_VIDEO:
                        News news_2 = (News) object;
                        UtilsMethods.shareTextUrl(context, news_2.getItem().getTitle(), news_2.getItem().getLink());
                        break;
                }
                break;
        }
    }

    /**
     * Null objects and any type other than a category are ignored. A category restarts the list
     * from page 1 with that category id and keeps the other filters.
     */
    public void onClickCategoryItem(BaseObject object) {
        if (object == null) return;
        switch (object.getObjectType()) {
            case ObjectTypes.CATEGORY:
                String category_id = ((Category) object).getId();
                getNewsP( 1, type, textType, favorites, sortField, sortDirection, category_id,q);
                break;
        }
    }

    /**
     * Sends a like or dislike for one item. Here type is the reaction, not the stored filter
     * field, and position is handed back to the view with the result.
     */
    public void setLikes(String id, String type, int position) {
        LikeRequest likeRequest = new LikeRequest();
        likeRequest.setType(type);
        getCompositeDisposable().add(apiMain.setLike(id, likeRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<LikesResponse>>() {
                               @Override
                               public void accept(Response<LikesResponse> response) throws Exception {
                                   // A non-2xx response and a thrown error both report the same
                                   // generic error through onSetLikesError, and neither touches
                                   // the load flag.
                                   if (response.isSuccessful()) {
                                       if (response.body().getError() == null) {
                                           getViewState().onSetLikes(response.body(), position);
                                       } else {
                                           getViewState().onSetLikesError(response.body().getError());
                                       }
                                   } else {
                                       getViewState().onSetLikesError(new ErrorItem(
                                               mContext.getString(R.string.title_error)
                                               , mContext.getString(R.string.error_load_news)));
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                getViewState().onSetLikesError(new ErrorItem(
                                        mContext.getString(R.string.title_error)
                                        , mContext.getString(R.string.error_load_news)));
                            }
                        }));
    }
}
