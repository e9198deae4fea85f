/*
 * Loads one channel's programme schedule for a day together with the user's pay-per-view purchases
 * for that day, marks the purchased events and hands the list to the view. getSchedule sets the
 * starting day; getNext and getPrior then move two separate day cursors through getInternal, and
 * getLast or a retry click repeats the latest move. Each request reports onStartLoad, then
 * onLoadData or onError, then onStopLoadLoad; getBanner is a separate request.
 */
package ru.zenrovik.android.ui.schedule;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Calendar;

import javax.inject.Inject;

import retrofit2.Response;

import ru.zenrovik.android.App;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.BannerResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.models.V2.OnAirScheduleResponse;
import ru.zenrovik.android.models.ppv.PurchasePPV;
import ru.zenrovik.android.models.ppv.PurchasePPVResponse;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.DateUtilsEx;

public class SchedulePresenter extends BasePresenter<ScheduleView> {
    private static final String TAG = "OnAirSchedulePresenter";
    /**
     * Direction codes passed through getInternal to the view and kept in last_oper for retries.
     */
    private static final int NEXT = 0;
    private static final int PRIOR = 1;

    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected Context mContext;

    private boolean load = false;
    private boolean load_categories = false;
    private int channel_id;
    /**
     * last_date is the forward cursor and prior_date the backward one, both in epoch milliseconds;
     * they stay 0 and -1 until getSchedule sets them, so paging must start with getSchedule.
     */
    private int last_oper = NEXT;
    private long last_date;
    private long prior_date = -1;

    public SchedulePresenter() {
        // Fills the injected fields through the app's Dagger component; apiMain and mContext are
        // null before this line.
        App.getAppComponent().inject(this);
    }

    public void getSchedule(int channel_id, long date) {
        Log.d(TAG, "getSchedule");
        getViewState().onStartLoad();

        last_date = date;
        // Both cursors start at the requested day, so a first getNext loads the next day and a
        // first getPrior the day before, each independent of the other.
        prior_date = last_date;
        this.channel_id = channel_id;

        getInternal(channel_id, date, NEXT);
    }

    public void getInternal(int channel_id, long date, int next_or_prior) {
        Log.d(TAG, "getInternal");
        setLoadState(true);
        getViewState().onStartLoad();

        String test_date = DateUtilsEx.getCorrectedDate("yyyy-MM-dd", date);

        Log.d(TAG, "date = " + test_date);

        Observable<Response<OnAirScheduleResponse>> observableSchedule =
                apiMain.getSchedule(channel_id, test_date)
                        .onErrorReturn(new Function<Throwable, Response<OnAirScheduleResponse>>() {
                            @Override
                            public Response<OnAirScheduleResponse> apply(Throwable throwable) throws Exception {
                                if(throwable != null)
                                    throwable.printStackTrace();
                                return Response.success(null);
                            }
                        })
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui());

        Observable<Response<PurchasePPVResponse>> observablePPV =
                apiMain.getMyPPV(channel_id, test_date)
                        .onErrorReturn(new Function<Throwable, Response<PurchasePPVResponse>>() {
                            @Override
                            public Response<PurchasePPVResponse> apply(Throwable throwable) throws Exception {
                                if(throwable != null)
                                    throwable.printStackTrace();
                                return Response.success(null);
                            }
                        })
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui());

        getCompositeDisposable().add(Observable.zip(observableSchedule, observablePPV, new BiFunction<Response<OnAirScheduleResponse>, Response<PurchasePPVResponse>, CombinedData>() {
            @Override
            public CombinedData apply(Response<OnAirScheduleResponse> response_schedule, Response<PurchasePPVResponse> purchasePPVResponse) {
                if (response_schedule == null) {
                    return null;
                } else {
                    // A non-2xx HTTP status also gives a null body, so the two bodies can each be
                    // null on their own.
                    return new CombinedData(response_schedule.body(), purchasePPVResponse != null ? purchasePPVResponse.body() : null);
                }
            }
        })
        .observeOn(getSchedulerProvider().ui())
        .subscribe(new Consumer<CombinedData>() {
        @Override
        public void accept(CombinedData combinedData) throws Exception {
            // No schedule body, from a network failure or an HTTP error, ends in the default
            // error; a missing purchase body alone does not.
            if (combinedData == null || combinedData.scheduleResponse == null) {
                setLoadState(false);
                getViewState().onError(ErrorItem.getDefaultError());
            } else {
                // Without purchase data the list goes out as received, with no setType call on its
                // items.
                if (combinedData.myPPV == null) {
                    getViewState().onLoadData(combinedData.scheduleResponse.getResult(), next_or_prior);
                } else {
                    // Each schedule item gets type 250 and is checked against every purchase by
                    // schedule event id. Example: schedule ids 5 and 7 with one purchase of id 11
                    // for event 7 leave item 5 unchanged and give item 7 ppv_id 11 and
                    // ppv_purchased true; if several purchases name one event, the last one's id
                    // stays.
                    for (int i = 0; i < combinedData.scheduleResponse.getResult().size(); i++) {
                        combinedData.scheduleResponse.getResult().get(i).setType(250);

                        if (combinedData.myPPV != null && combinedData.myPPV.getResult() != null && combinedData.myPPV.getResult().size() > 0) {
                            for (int j = 0; j < combinedData.myPPV.getResult().size(); j++) {
                                PurchasePPV purchase = combinedData.myPPV.getResult().get(j);

                                if(purchase.getScheduleEvent().getId() == combinedData.scheduleResponse.getResult().get(i).getId()) {
                                    combinedData.scheduleResponse.getResult().get(i).setPpv_id(purchase.getId());
                                    combinedData.scheduleResponse.getResult().get(i).setPpv_purchased(true);
                                }
                            }
                        }
                    }
                    getViewState().onLoadData(combinedData.scheduleResponse.getResult(), next_or_prior);
                }
            }
            // Runs on the error path as well as the data path.
            getViewState().onStopLoadLoad();
        }
    }));
    }

    public void getNext() {
        Log.d(TAG, "getNext");

        Calendar calendar = Calendar.getInstance();
        // Calendar.add moves one calendar day in the default time zone, keeps the time of day and
        // rolls over month and year ends, e.g. 31 January becomes 1 February.
        calendar.setTimeInMillis(last_date);
        calendar.add(Calendar.DATE, 1);

        last_date = calendar.getTimeInMillis();
        last_oper = NEXT;
        getInternal(channel_id, last_date, NEXT);
    }

    public void getPrior() {
        Log.d(TAG, "getPrior");

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(prior_date);
        calendar.add(Calendar.DATE, -1);

        prior_date = calendar.getTimeInMillis();
        last_oper = PRIOR;
        getInternal(channel_id, prior_date, PRIOR);
    }

    public void getLast() {
        Log.d(TAG, "getLast");
        // Reloads the day of the latest move, the forward cursor after getNext and the backward
        // one after getPrior; right after getSchedule both cursors hold the same day, so either
        // branch reloads it.
        getInternal(channel_id, last_oper == NEXT ? last_date : prior_date, last_oper);
    }

    public boolean getLoadState() {
        return load;
    }

    public void setLoadState(boolean state) {
        load = state;
    }

    /**
     * Only the retry type does anything; the clicked item is not used.
     */
    public void onItemClick(BaseObject baseObject, int type) {
        // repeat the last request
        if (type == ButtonsConst.RETRY) {
            getLast();
        }
    }

    public void getBanner() {
        // Banner for the placement key program_schedule; unlike the schedule calls, failures reach
        // the error consumer instead of being turned into empty responses.
        getCompositeDisposable().add(apiMain.getBanner("program_schedule")
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<BannerResponse>>() {
                    @Override
                    public void accept(Response<BannerResponse> response) {
                        Log.d(TAG, "getBanner accept");

                        // The banner is shown only for a 2xx response with a body whose error
                        // field is null; anything else leaves the view as it is.
                        if ((response.isSuccessful() && response.body() != null && response.body().getError() == null)) {
                            getViewState().onLoadBanner(response.body().getResult());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.d(TAG, "getBanner error");

                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Pairs the two response bodies for the zip; either may be null.
     */
    private class CombinedData {
        public OnAirScheduleResponse scheduleResponse;
        public PurchasePPVResponse myPPV;

        public CombinedData(OnAirScheduleResponse scheduleResponse, PurchasePPVResponse myPPV) {
            this.scheduleResponse = scheduleResponse;
            this.myPPV = myPPV;
        }
    }
}
