/*
 * Drives the RPL news screen: it loads pages of news with a set of filters, loads the list of
 * categories, and turns taps on news items into navigation, sharing or like and dislike requests.
 * Every public news-loading method stores or reuses the filter fields and then calls
 * getInternalNewsP. That method turns the page number into an offset, calls the API on the io
 * scheduler and reports back to the view on the ui scheduler. The filter fields and the page are
 * shared state, so getNewsP or getNewsF must set the filters before paging calls such as
 * getNextNews reuse them. Results, errors and like updates all reach the view through
 * getViewState().
 */
package ru.zenrovik.android.ui.rpl.rpl_main_news;

import android.content.Context;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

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

/**
 * Sends view commands through getViewState(); the field injection in the constructor must run
 * before any loading method, because those methods use apiMain and mContext.
 */
@InjectViewState
public class RPLNewsPresenter extends BasePresenter<RPLNewsView> {
    private static final String TAG = "RPLNewsPresenter";
    /**
     * Filled in the constructor and used for string resources in error items; it is not the same
     * value as the Context argument of onClickItem, which hides it there.
     */
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected PreferenceHelper preference;

    /**
     * Set to true at the start of each news request; the callbacks clear it only when the request
     * ends in an error, and otherwise only setLoadState clears it.
     */
    private boolean load = false;
    @SuppressWarnings("unused")
    private boolean load_categories = false;

    /**
     * Page size used until the first response reports the server's limit.
     */
    private static final int LIMIT_DEFAULT = 20;
    private int limit; //лимит
    private int offset; //сдвиг
    /**
     * Page size used for offsets: 0 until the first request, then 20, then whatever limit the
     * server last returned.
     */
    private int per_page;

    /**
     * Current page, counted from 1; offsets are computed from it.
     */
    private int page = 1;

    /**
     * Last filter values; the paging methods resend them unchanged. They hold whatever getNewsP,
     * getNewsQ, resetQ or a category tap last stored, and are null or 0 before that.
     */
    private String type;
    private String textType;
    private int favorites;
    private String sortField;
    private String sortDirection;
    private String category;
    private ArrayList<Integer> tournaments;
    private ArrayList<Integer> teams;
    private String q;

    /**
     * Fields are injected here, so mContext, apiMain and preference are ready as soon as the
     * presenter exists.
     */
    public RPLNewsPresenter () {
        App.getAppComponent().inject(this);
    }

    /**
     * Unpacks a filter object into getNewsP; a null filter loads nothing and leaves the stored
     * state untouched.
     */
    public void getNewsF (FilterParams mFilter) {

        if (mFilter == null) {
            return;
        }

        getNewsP (mFilter.getPage(), mFilter.getType(), mFilter.getTextType(), mFilter.getFavorites(), mFilter.getSortField(), mFilter.getSortDirection(), mFilter.getCategory(), mFilter.getTournaments(), mFilter.getTeams(), mFilter.getQ());


    }


    /**
     * Starts a fresh filtered load. Every argument replaces the stored filter, so later paging
     * uses the same filter. A page of 0 or below is clamped to 1; for example, page -2 requests
     * offset 0.
     */
    public void getNewsP(int page, String type, String textType, int favorites, String sortField, String sortDirection, String category, ArrayList<Integer> tournaments, ArrayList<Integer> teams, String q) {

        this.page = page;
        this.type = type;
        this.textType = textType;
        this.favorites = favorites;
        this.sortField = sortField;
        this.sortDirection = sortDirection;
        this.category = category;
        this.tournaments = tournaments;
        this.teams = teams;
        this.q = q;

        if (page <= 0) {
            this.page = 1;
        }

        getInternalNewsP(this.page, type, textType, favorites, sortField, sortDirection, category, tournaments, teams, q);
    }

    /**
     * Stores a new search text without loading; the next load of any kind sends it.
     */
    public void resetQ (String q) {
        this.q = q;
    }

    /**
     * Runs a new search from page 1 and keeps the other stored filters.
     */
    public void getNewsQ(String q) {
        page = 1;
        this.q = q;
        getInternalNewsP(page, type, textType, favorites, sortField, sortDirection, category, tournaments, teams, q);
    }

    /**
     * Reloads the given page with the stored filters; the page is used as given, without the clamp
     * in getNewsP.
     */
    public void refresh (int page) {
        //запрос на обновление данных
        this.page = page;
        getInternalNewsP(page, type, textType, favorites, sortField, sortDirection, category, tournaments, teams,q);
    }

    /**
     * Sends the same request as refresh; the given page becomes the current one for later
     * getNextNews calls.
     */
    public void getNews (int page) {

        this.page = page;
        getInternalNewsP(page, type, textType, favorites, sortField, sortDirection, category, tournaments, teams, q);
    }

    /**
     * Advances one page; with a page size of 20, moving from page 2 to page 3 moves the offset
     * from 20 to 40. Because page is above 1, the view is told to append the results.
     */
    public void getNextNews () {
        page = page +1;
        getInternalNewsP(page, type, textType, favorites, sortField, sortDirection, category, tournaments, teams, q);
    }

    /**
     * Repeats the request for the current page and tells the view to show loading first; the RETRY
     * action uses it.
     */
    public void getLast () {
        getViewState().onStartLoad();
        getInternalNewsP(page, type, textType, favorites, sortField, sortDirection, category, tournaments, teams, q);
    }

    /**
     * Restarts from page 1 with the stored category and the other stored filters.
     */
    public void getNextbyCategory() {
        page = 1;
        getInternalNewsP(page, type, textType, favorites, sortField, sortDirection, category, tournaments, teams, q);
    }

    /**
     * page is final so the callback can report whether this load appends, which it does when page
     * is above 1.
     */
    private void getInternalNewsP (final int page, String type, String textType, int favorites, String sortField, String sortDirection, String category, ArrayList<Integer> tournaments, ArrayList<Integer> teams, String q) {
        // per_page is 0 only until a size is known, so this applies to the first call.
        if (per_page == 0) {
            per_page = LIMIT_DEFAULT;
        }

        int per_pageF = per_page;
        // Example: per_page 20 and page 3 give offset 20 * 2 = 40, which is items 41 to 60.
        int offset = per_page * (page - 1);

        Log.d(TAG, "getInternalNewsP()");

        load = true;

        // The request runs on the io scheduler and its result is handled on the ui scheduler, so
        // all view calls happen on the main thread. The subscription is added to the presenter's
        // composite disposable.
        getCompositeDisposable().add(apiMain.getNewsListP(per_pageF, offset, type, textType, favorites, sortField, sortDirection, category, tournaments, teams, q)

                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<NewsItemsResponse>>() {
                    @Override
                    public void accept(Response<NewsItemsResponse> response) throws Exception {
                        if (response.isSuccessful()) {
                            if (response.body().getError() == null) {
                                int limit = response.body().getLimit();
                                int offset = response.body().getOffset();

                                // Later offsets use the server's page size; if it returns a limit
                                // of 10, page 4 will start at offset 30.
                                per_page = limit;

                                int count = response.body().getCount();

                                boolean lastPage;
                                // This is the last page when it reaches the total: offset 40 +
                                // limit 20 = 60 >= count 55 gives true, while count 100 gives
                                // false and more pages can be requested.
                                if (offset + limit >= count) {
                                    lastPage = true;
                                } else {
                                    lastPage = false;
                                }

                                // The second argument tells the view to append rather than
                                // replace.
                                getViewState().onLoadData(response.body().getResult(), page > 1, lastPage);
                            } else {

                                // An error inside the body is passed on as the server sent it.
                                getViewState().onError(response.body().getError());
                                load = false;
                            }
                        } else {
                            // On an HTTP failure the view gets a generic error built from string
                            // resources.
                            getViewState().onError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_news)));
                            load = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing failures end the same way as HTTP failures.
                        Log.d(TAG, "accept Throwable ");
                        throwable.printStackTrace();

                        getViewState().onError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_news)));
                        load = false;
                    }
                }));
    }

    /**
     * Loads the category list; every outcome ends with onStopLoadLoad.
     */
    public void getCategories() {

        getCompositeDisposable().add(apiMain.getCategories()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<CategoriesResponse>>() {

                    @Override
                    public void accept(Response<CategoriesResponse> response) throws Exception {
                        if (response.isSuccessful()) {

                            // A successful response with an empty body sends neither data nor an
                            // error, but the stop call below still runs.
                            if (response.body() != null) {
                                if (response.body().getError() == null) {
                                    getViewState().onLoadCategoriesData(response.body().getResult());
                                } else {
                                    getViewState().onCategoriesError(response.body().getError());
                                }
                            }

                        } else {
                            // parseError turns the failed response into an error result.
                            getViewState().onCategoriesError(parseError(response).getError());
                        }

                        load_categories = false;
                        getViewState().onStopLoadLoad();


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Uses the throwable's own message as the error text.
                        ErrorResult mError = new ErrorResult("Ошибка", throwable.getMessage());
                        getViewState().onCategoriesError(mError.getError());
                        load_categories = false;
                        getViewState().onStopLoadLoad();
                    }
                }));
    }

    /**
     * Reports the flag that is set at the start of each news request.
     */
    public boolean getLoadState () {
        return load;
    }

    /**
     * Lets the caller set or clear the flag; after a successful load, this is the only way it
     * returns to false.
     */
    public void setLoadState (boolean status) {
        load = status;
    }

    /**
     * Handles a tap according to its action code. For item, video, like, dislike and share, the
     * object is cast to News, so those actions expect a News. Sharing uses the mContext argument,
     * not the injected field. Unknown actions do nothing.
     */
    public void onClickItem(BaseObject mObject, int action, int position, Context mContext) {
        switch (action) {
            case ButtonsConst.ITEM: {
                //открыть новость
                News item = (News) mObject;
                navigateToNews(item.getItem().getId(), 1);
                break;
            }

            case ButtonsConst.VIDEO: {
                News item = (News) mObject;
                navigateToVideo(item.getItem().getStream_url(), item.getItem().getOriginal_id(), 0, item.getItem().getTitle(), 0, 0);
                break;
            }

            case ButtonsConst.DISLIKE: {
                // Likes and dislikes need a signed-in user; otherwise the login flow starts with
                // the argument "match_news".
                if (preference.isLogin()) {

                    String mId = "";

                    // Both news and news-video objects take the id of their inner item.
                    switch (mObject.getObjectType()) {
                        case ObjectTypes.NEWS: {
                            News mTarget = (News) mObject;
                            mId = mTarget.getItem().getId();
                            break;
                        }

                        case ObjectTypes.NEWS_VIDEO: {
                            News mTarget = (News) mObject;
                            mId = mTarget.getItem().getId();
                            break;
                        }
                    }


                    // position lets the view update the tapped row once the answer arrives.
                    setLikes(mId, "dislike", position);
                } else {
                    needLogin(null, "match_news");
                }
                break;
            }

            case ButtonsConst.LIKE: {
                // Same rule as the dislike branch: a logged-out user is sent to login and no
                // request is made.
                if (preference.isLogin()) {

                    String mId = "";

                    switch (mObject.getObjectType()) {
                        case ObjectTypes.NEWS: {
                            News mTarget = (News) mObject;
                            mId = mTarget.getItem().getId();
                            break;
                        }

                        case ObjectTypes.NEWS_VIDEO: {
                            News mTarget = (News) mObject;
                            mId = mTarget.getItem().getId();
                            break;
                        }
                    }


                    setLikes(mId, "like", position);

                } else {
                    needLogin(null, "match_news");
                }
                break;
            }

            case ButtonsConst.SHARE: {
                // Shares the item title and link; other object types share nothing.
                switch (mObject.getObjectType()) {
                    case ObjectTypes.NEWS: {
                        News mTarget = (News) mObject;
                        UtilsMethods.shareTextUrl(mContext, mTarget.getItem().getTitle(), mTarget.getItem().getLink());
                        break;
                    }

                    case ObjectTypes.NEWS_VIDEO: {
                        News mTarget = (News) mObject;
                        UtilsMethods.shareTextUrl(mContext, mTarget.getItem().getTitle(), mTarget.getItem().getLink());
                        break;
                    }
                }
                break;
            }

            case ButtonsConst.GOTO: {
                //перейти в мой профиль
                navigateToProfile ();
                break;
            }

            // Retry repeats the request for the current page with the stored filters.
            case ButtonsConst.RETRY: {
                getLast ();
                break;
            }

            // Passes the position on so the view knows which dialog to close.
            case ButtonsConst.CLOSE: {
                getViewState().onDialogClose(position);
                break;
            }




        }
    }

    /**
     * A category tap reloads news from page 1 and stores that category as the filter; a null
     * object or any other type is ignored.
     */
    public void onClickCategoryItem(BaseObject mObject) {
        if (mObject != null) {
            switch (mObject.getObjectType()) {
                case ObjectTypes.CATEGORY: {

                    Category item = (Category) mObject;
                    String id = item.getId();

                    getNewsP (1, type, textType, favorites, sortField, sortDirection, id, tournaments, teams, q);

                    break;
                }
            }

        }

    }

    /**
     * Sends a like or dislike for the item id. On success, the whole response and the tapped
     * position go to the view; on any failure, only an error goes to the view. The load flag is
     * not changed here.
     */
    public void setLikes(String id, String type, final int position) {

        LikeRequest mRequest = new LikeRequest();
        mRequest.setType(type);

        getCompositeDisposable().add(apiMain.setLike(id, mRequest)

                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<LikesResponse>>() {
                    @Override
                    public void accept(Response<LikesResponse> response) throws Exception {
                        if (response.isSuccessful()) {
                            if (response.body().getError() == null) {
                                getViewState().onSetLikes(response.body(), position);
                            } else {
                                getViewState().onSetLikesError(response.body().getError());
                            }

                        } else {
                            // HTTP failures and exceptions both use the same generic error strings
                            // as news loading.
                            getViewState().onSetLikesError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_news)));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().onSetLikesError(new ErrorItem(mContext.getString(R.string.title_error), mContext.getString(R.string.error_load_news)));

                    }
                }));
    }

}
