/*
 * Loads bonus operations page by page and requests cashback for single operations, sending each
 * result to the view through getViewState. getOperations asks for the first page with no paging
 * arguments and takes the page size from the reply, which also carries the user's coin count.
 * getNext then requests later pages by a limit and offset computed from that size. The loading
 * flag is raised when a list request starts and cleared when it ends, and the fragment reads it to
 * avoid overlapping loads. Each of the three requests runs on the io scheduler, delivers on the ui
 * scheduler and is added to the base presenter's composite disposable.
 */
package ru.zenrovik.android.ui.mbonus_operations;

import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.mbonus.MbGetCashBack;
import ru.zenrovik.android.models.mbonus.MbOperationResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

public class MBonusOperationsPresenter extends BasePresenter<MBonusOperationsView> {

    private static final String TAG = "MBonusMyStatPresenter";
    /**
     * Set by the inject call in the constructor, so these are ready before any request method
     * runs.
     */
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;
    private boolean loading = false;
    /**
     * Page size taken from the first-page reply; it stays 0 until that reply arrives.
     */
    private int per_page;
    private int limit;
    /**
     * limit and offset hold the paging arguments of the latest request, except that the first-page
     * reply overwrites them with the server's values.
     */
    private int offset = 0;
    /**
     * One-based number of the last page requested; getNext increments it before asking.
     */
    private int page;
    /**
     * Total number of operations reported by the server, used to decide when the last page has
     * been reached.
     */
    private int count = 0;

    public MBonusOperationsPresenter() {
        App.getAppComponent().inject(this);
    }

    public void getOperations() {
        Log.d(TAG, "getOperations");
        getViewState().onStartLoad();
        loading = true;
        // A fresh load restarts paging at page 1, so the next getNext asks for page 2.
        page = 1;

        getCompositeDisposable().add(apiMain.epnOperations()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<MbOperationResponse>>() {
                    @Override
                    public void accept(Response<MbOperationResponse> response) throws Exception {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                limit = response.body().getLimit();
                                per_page = limit;
                                offset = response.body().getOffset();
                                count = response.body().getCount();
                                // end is true once the window reaches the total: offset 0, limit
                                // 20 and count 45 give 20 < 45, so more pages follow, while count
                                // 15 makes this the last page; it is also true when the result
                                // alone holds count rows.
                                getViewState().onLoadOperations(response.body().getResult(), false, ((offset + limit) >= count) || (response.body().getResult().size() >= count));
                                if (response.body() != null) {
                                    // The coin count comes from the same first-page reply and is
                                    // sent after the rows.
                                    getViewState().onLoadCoins(response.body().getUser().getCoins());
                                } else {
                                    getViewState().onLoadCoins(0);
                                }
                            } else {
                                // A successful reply with no body is passed on as an empty page,
                                // which the view shows as Empty when it has no rows.
                                getViewState().onLoadOperations(null, false, false);
                            }
                        } else {
                            // HTTP error replies go through parseError, and its error item
                            // replaces the whole list in the view.
                            getViewState().onLoadOperationsError(parseError(response).getError());
                        }
                        setLoadingState(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures fall back to the default error item.
                        getViewState().onLoadOperationsError(ErrorItem.getDefaultError());
                        setLoadingState(false);
                    }
                }));
    }

    public void getInternal(int page) {
        // With per_page 20 and page 3: limit 20, offset 40. Before the first page loads, both are
        // 0.
        limit = per_page;
        offset = per_page * (page - 1);

        getViewState().onStartLoad();
        loading = true;

        getCompositeDisposable().add(apiMain.epnOperations(limit, offset)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<MbOperationResponse>>() {
                    @Override
                    public void accept(Response<MbOperationResponse> response) throws Exception {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // These locals shadow the fields, so the reply's limit and offset
                                // are used only for the end test, and the fields keep the
                                // requested values.
                                int limit = response.body().getLimit();
                                int offset = response.body().getOffset();
                                count = response.body().getCount();
                                // isMore true makes the view append rather than redraw. For
                                // example, offset 40, limit 20 and count 55 give 60 >= 55, so no
                                // Loader is added after this page.
                                getViewState().onLoadOperations(response.body().getResult(), true, (offset + limit) >= count);
                            } else {
                                // A missing body reports isMore false, so the view redraws the
                                // whole list.
                                getViewState().onLoadOperations(null, false, false);
                            }
                        } else {
                            getViewState().onLoadOperationsError(parseError(response).getError());
                        }
                        setLoadingState(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Undoes the increment made by getNext; the HTTP error branch above leaves
                        // page as it is.
                        MBonusOperationsPresenter.this.page--;
                        getViewState().onLoadOperationsError(ErrorItem.getDefaultError());
                        setLoadingState(false);
                    }
                }));
    }

    public void getNext() {
        // page goes up before the request and is rolled back if the request fails.
        getInternal(++page);
    }

    public void onClickItem(String action) {
        // Only the action string "about" is handled; any other string is ignored.
        switch (action) {
            case "about":
                navigateToAbout();
                break;
        }
    }

    public boolean getLoadState() {
        return loading;
    }

    public void setLoadingState(boolean loading) {
        this.loading = loading;
    }

    /**
     * The id is sent as the action field of the request body, and position is carried through
     * unchanged so the view can update that row. onGetCashBack is called only for a successful
     * reply whose body is present and has no error; every other outcome goes to
     * onGetCashBackError.
     */
    public void getCashBack(String item, final int position) {
        MbGetCashBack model = new MbGetCashBack();
        model.setAction(item);

        getCompositeDisposable().add(apiMain.getCashBack(model)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<BaseResponse>>() {
                    @Override
                    public void accept(Response<BaseResponse> response) throws Exception {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getError() == null)
                                    getViewState().onGetCashBack(position);
                                else
                                    getViewState().onGetCashBackError(response.body().getError(), position);
                            } else
                                getViewState().onGetCashBackError(ErrorItem.getDefaultError(), position);
                        } else
                            getViewState().onGetCashBackError(parseError(response).getError(), position);
                        setLoadingState(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getViewState().onGetCashBackError(ErrorItem.getDefaultError(), position);
                        setLoadingState(false);
                    }
                }));
    }

}
