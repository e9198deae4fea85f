/*
 * Loads tournament info and table data for one tournament id and reports the outcome to the
 * attached view through its view state. Each request runs on the io scheduler, delivers on the ui
 * scheduler and is added to the composite disposable from BasePresenter. Responses are split three
 * ways. A 2xx with a usable body goes to a success callback, a 2xx with a null body or an error
 * item goes to onError, and any other status goes to onError through parseError. Before table data
 * is delivered, each item's colour is filled in from the matching legend entry.
 */
package ru.zenrovik.android.ui.rpl.rpl_tour_table;

import android.text.TextUtils;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tournament.Legend;
import ru.zenrovik.android.models.tournament.TableResponse;
import ru.zenrovik.android.models.tournament.TourTable;
import ru.zenrovik.android.models.tournament.TourTableItem;
import ru.zenrovik.android.models.tournament.TournamentInfoResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;

@InjectViewState
public class RPLTourTablePresenter extends BasePresenter<RPLTourTableView> {

    private static final String TAG = "RPLPlayerPresenter";
    private static final int LIMIT_DEFAULT = 30;
    private boolean load = false;

    @Inject
    protected ApiMainImpl apiMain;

    private int page;

    /**
     * Injection runs in the constructor, so apiMain and the base fields are set before either
     * request method can be called.
     */
    public RPLTourTablePresenter() {
        App.getAppComponent().inject(this);
    }

    public void getTournamentInfo(int id) {

        // Nothing is returned to the caller; the outcome arrives later on the ui scheduler through
        // the view callbacks.
        getCompositeDisposable().add(apiMain
                .getTournamentInfo(id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<TournamentInfoResponse>>() {
                    @Override
                    public void accept(Response<TournamentInfoResponse> response) throws Exception {
                        if (response.isSuccessful()) {
                            // A successful response with a null body reports the default error. A
                            // body carrying an error goes to onError instead of
                            // onLoadTournamentInfo.
                            if (response.body() == null || response.body().getError() != null) {
                                if (response.body() != null) {
                                    getViewState().onError(response.body().getError());
                                } else {
                                    getViewState().onError(ErrorItem.getDefaultError());
                                }
                            } else {
                                getViewState().onLoadTournamentInfo(response.body());
                            }
                        } else {
                            // For a non-2xx status the body is not read, and parseError derives
                            // the error from the raw response.
                            getViewState().onError(parseError(response).getError());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Transport failures land here. So do exceptions thrown inside the success
                    // consumer above, which RxJava routes to this handler. All of them show the
                    // default error.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "error");
                        throwable.printStackTrace();
                        getViewState().onError(ErrorItem.getDefaultError());
                    }
                })
        );

    }

    /**
     * Follows the same request flow as getTournamentInfo, passing groups through to the API. On
     * success the body is changed in place to add item colours before it reaches the view.
     */
    public void getTable(int id, ArrayList<Integer> groups) {

        this.page = page;

        getCompositeDisposable().add(apiMain
                .getTable(id, groups)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<TableResponse>>() {
                    @Override
                    public void accept(Response<TableResponse> response) throws Exception {
                        if (response.isSuccessful()) {
                            if (response.body() == null || response.body().getError() != null) {
                                if (response.body() != null) {
                                    getViewState().onError(response.body().getError());
                                } else {
                                    getViewState().onError(ErrorItem.getDefaultError());
                                }
                            } else {


                                if (response.body().getResult().size() > 0) {

                                    for (int i = 0; i < response.body().getResult().size(); i++) {

                                        TourTable tourTable = response.body().getResult().get(i);

                                        // An item is coloured only when its legend value is above
                                        // zero; items with zero or a negative value keep their
                                        // existing colour.
                                        for (int j = 0; j < tourTable.getItems().size(); j++) {
                                            if (tourTable.getItems().get(j).getLegend() > 0) {
                                                // Every legend entry is scanned without an early
                                                // exit, so if two entries share the item's index,
                                                // the later one sets the colour. Example: an item
                                                // with legend 2 and entries index 1 "#ff0000" and
                                                // index 2 "#00ff00" gets "#00ff00".
                                                for (int k = 0; k < tourTable.getLegend().size(); k++) {
                                                    if (tourTable.getLegend().get(k).getIndex() == tourTable.getItems().get(j).getLegend()) {
                                                        // TextUtils.isEmpty is true for a null or an empty
                                                        // colour. White is then written to both the item and
                                                        // the legend entry, so the legend the view shows
                                                        // matches the item.
                                                        if (TextUtils.isEmpty(tourTable.getLegend().get(k).getColor())) {
                                                            tourTable.getItems().get(j).setColor("#ffffff");
                                                            tourTable.getLegend().get(k).setColor("#ffffff");
                                                        } else {
                                                            tourTable.getItems().get(j).setColor(tourTable.getLegend().get(k).getColor());
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Delivered even when the result list is empty; the size check
                                // above only skips the colouring loops.
                                getViewState().onLoadTableData(response.body());
                            }
                        } else {
                            getViewState().onError(parseError(response).getError());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "error");
                        throwable.printStackTrace();
                        getViewState().onError(ErrorItem.getDefaultError());
                    }
                })
        );

    }

    public boolean getLoadState() {

        return load;
    }
}
