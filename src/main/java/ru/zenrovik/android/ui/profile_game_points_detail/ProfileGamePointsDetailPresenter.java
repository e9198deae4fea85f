/*
 * Loads the point entries of one game page by page and reports progress, data and failures to its
 * view. getData starts from a given page and game id, and getNext asks for the page after the
 * current one. Both go through getInternal, which turns the page number into a limit-and-offset
 * request on the IO scheduler and handles the reply on the UI scheduler. The page counter, the
 * page size learned from the server and the load flag are shared between these calls and the view,
 * which reads and clears the flag to avoid overlapping requests.
 */
package ru.zenrovik.android.ui.profile_game_points_detail;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.game_points.GamePointsDetailResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class ProfileGamePointsDetailPresenter extends BasePresenter<ProfileGamesPointsDetailView> {

    private static final String TAG = "ProfileGamePointsDetailPresenter";

    /**
     * Both injected fields are filled in the constructor, so they are set before any request.
     */
    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected Context mContext;

    private int game_id;
    /**
     * True from the start of a request until its reply or error is handled; the fragment also
     * clears it after showing data.
     */
    private boolean load = false;
    /**
     * Zero until the first request, then replaced by the limit the server returns.
     */
    private int per_page;
    private int page = 1;

    public ProfileGamePointsDetailPresenter() {
        App.getAppComponent().inject(this);
        this.game_id = 0;
    }

    public void getInternal(int page, int game_id) {
        Log.d(TAG, "getProduct");

        // The page size is 20 until a reply supplies its limit. For example, page 3 with size 20
        // gives offset 40.
        if (per_page == 0) per_page = 20;
        int offset = (page - 1)*per_page;

        // Without a network no request is made, and the page is stepped back as if the request had
        // failed, while load is left unchanged.
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
                    rollBackPage(page);
                    getViewState().onNetworkError();
            return;
        }
        load = true;
        // Kept so the callbacks roll back the page this request asked for, even if page has moved
        // since.
        final int requestedPage = page;
        getViewState().onStartLoad();
        getCompositeDisposable().add(
                apiMain.gamePointsDetailList(game_id, per_page, offset)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<Response<GamePointsDetailResponse>>() {
                            @Override
                            public void accept(Response<GamePointsDetailResponse> response) throws Exception {
                                Log.d(TAG, "getProduct accept");

                                // Success needs a 2xx reply with a body and no error object
                                // inside; an error object in a 2xx body is reported through
                                // onError.
                                if (response.isSuccessful() && response.body()!=null) {
                                    if(response.body().getError()==null) {
                                        int limit = response.body().getLimit();
                                        int offset = response.body().getOffset();
                                        per_page = limit;
                                        int count = response.body().getCount();
                                        // The last page is reached when offset plus limit covers
                                        // the count, or when the page already holds every entry.
                                        // For example, offset 40, limit 20 and count 55 give 60 >=
                                        // 55, so end is true.
                                        boolean end = offset + limit >= count || response.body().getResult().size() >= count;
                                        getViewState().onLoadData(response.body().getResult(), false, end);
                                    }
                                    else
                                        getViewState().onError(response.body().getError());

                                } else if (response.code() == 403) {
                                    getViewState().onError403(parseError(response).getError());
                                } else {
                                    getViewState().onError(parseError(response).getError());
                                }
                                // Any outcome other than full success rolls the page back; for
                                // example, page 3 failing leaves page at 2, so the next getNext
                                // asks for 3 again.
                                if (!(response.isSuccessful() && response.body()!=null && response.body().getError()==null))
                                    rollBackPage(requestedPage);
                                load = false;
                                getViewState().onStopLoadLoad();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.d(TAG, "getProduct error");
                                // A thrown error also rolls the page back and clears load, and
                                // onStopLoadLoad follows the error here just as in the reply path.
                                rollBackPage(requestedPage);
                                load = false;
                                getViewState().onError(ErrorItem.getDefaultError());
                                getViewState().onStopLoadLoad();
                            }
                        }));
    }

    public void getData(int page, int id) {
        Log.d(TAG, "getData");
        // Page 0 is treated as page 1.
        this.page = page==0 ? 1 : page;
        this.game_id = id;
        getInternal(this.page, game_id);
    }

    public void getNext() {
        // The page advances before the request; a failed request steps it back, so the next call
        // asks for the same page again.
        getInternal(++page, game_id);
    }

    public boolean getLoadState() {
        return load;
    }

    /**
     * Steps back only if page still equals the failed page, so a later getData that reset the
     * counter is left alone. If page 1 fails, page becomes 0, and the next getNext asks for page
     * 1.
     */
    private void rollBackPage(int failedPage) {
        if (page == failedPage) page = failedPage - 1;
    }

    public void setLoadState(boolean load){
        this.load = load;
    }

}
